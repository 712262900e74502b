/*
 * Partially expands the parlay bottom sheet through a suspend invoke operator. The scope is
 * ignored, and the class implements no function type.
 */
package com.evrerio.us.ui.parlay

import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

import kotlinx.coroutines.CoroutineScope

internal class PlaceParlayBackSheetCollapse(
    private val parlayVM: PlaceParlayViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        parlayVM.scaffoldState.bottomSheetState.partialExpand()
    }
}
