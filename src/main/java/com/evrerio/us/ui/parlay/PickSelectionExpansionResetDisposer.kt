/*
 * Dispose result that resets the pick selection expansion state when its effect ends.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.runtime.DisposableEffectResult
import com.evrerio.us.viewModels.PickSelectionViewModel

// Collapses every pick card and leaves only the "traditional" category expanded.
class PickSelectionExpansionResetDisposer(
    private val pickSelectionVM: PickSelectionViewModel
) : DisposableEffectResult {
    override fun dispose() {
        pickSelectionVM.viewHolders.forEach { viewHolder -> viewHolder.expanded = false }
        pickSelectionVM.categories.forEach { category ->
            category.expanded = category.name?.lowercase() == "traditional"
        }
    }
}
