/*
 * Lazy list item content that draws the parlay entry at index i as an event selection card. i must
 * lie within parlayEntries.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evrerio.us.ui.components.cards.EventSelectionCardItem
import com.evrerio.us.viewModels.ParlayDetailsViewModel

internal class ParlayEventSelectionItem(
    private val parlayDetailsVM: ParlayDetailsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        EventSelectionCardItem(parlayDetailsVM.parlayEntries[i])
    }
}
