/*
 * Suspend function object that partially expands the parlay view model's bottom sheet. The scope
 * it receives only fits the function type and is never read.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.material3.ExperimentalMaterial3Api
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class PickSelectionSheetCollapse(
    private val parlayVM: PlaceParlayViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        parlayVM.scaffoldState.bottomSheetState.partialExpand()
    }
}
