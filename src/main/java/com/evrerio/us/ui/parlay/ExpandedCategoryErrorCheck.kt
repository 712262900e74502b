/*
 * Suspend callable that runs the pick selection view model's error check. The coroutine scope it
 * receives is not used.
 */
package com.evrerio.us.ui.parlay

import com.evrerio.us.viewModels.PickSelectionViewModel

import kotlinx.coroutines.CoroutineScope

internal class ExpandedCategoryErrorCheck(
    private val pickSelectionVM: PickSelectionViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pickSelectionVM.checkErrors()
    }
}
