package com.evrerio.us.ui.parlay

internal object PicksSelectionScreenPickSelectionContentClosure2x1x4x2x1 : () -> Unit {
    override fun invoke() {}
}
