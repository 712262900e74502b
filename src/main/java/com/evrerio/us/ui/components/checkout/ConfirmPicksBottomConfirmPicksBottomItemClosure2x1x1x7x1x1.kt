package com.evrerio.us.ui.components.checkout

internal class ConfirmPicksBottomConfirmPicksBottomItemClosure2x1x1x7x1x1(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
