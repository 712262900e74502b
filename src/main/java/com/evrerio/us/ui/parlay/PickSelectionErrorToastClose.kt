/*
 * Dismiss callback for the pick selection error toast. Clearing showErrorDialog removes the toast
 * on the next recomposition.
 */
package com.evrerio.us.ui.parlay

import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

internal class PickSelectionErrorToastClose(private val parlayVM: PlaceParlayViewModel) : () -> Unit {
    override fun invoke() {
        parlayVM.showErrorDialog = false
    }
}
