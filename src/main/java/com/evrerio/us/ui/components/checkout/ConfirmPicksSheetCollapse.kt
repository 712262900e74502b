/*
 * Launch-style block that calls partialExpand on the view model's bottom sheet and suspends for as
 * long as that call does.
 */
package com.evrerio.us.ui.components.checkout

import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import kotlinx.coroutines.CoroutineScope

internal class ConfirmPicksSheetCollapse(
    private val parlayVM: PlaceParlayViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        parlayVM.scaffoldState.bottomSheetState.partialExpand()
    }
}
