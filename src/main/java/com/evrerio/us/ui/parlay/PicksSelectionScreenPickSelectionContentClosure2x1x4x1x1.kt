package com.evrerio.us.ui.parlay

import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

internal class PicksSelectionScreenPickSelectionContentClosure2x1x4x1x1(private val parlayVM: PlaceParlayViewModel) : () -> Unit {
    override fun invoke() {
        parlayVM.showErrorDialog = false
    }
}
