/*
 * Composes one lazy-list row for the contest entry at a given index. It wraps that entry and the
 * view model in a ReactionsViewHolder and passes both to EntryCard.
 */
package com.evrerio.us.ui.contest

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evrerio.us.ui.components.cards.EntryCard
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.viewholders.ReactionsViewHolder

/**
 * Renders the entry card at the given index of the contest entries.
 */
internal class WannabeesEntryCardItem(
    private val viewModel: ContestProfileViewModel
) {
    @Composable
    operator fun invoke(itemsScope: LazyItemScope, index: Int) {
        // index must lie within viewModel.entries. An out-of-range index throws here, before
        // anything is composed.
        viewModel.entries[index]
        // A fresh holder is built from the entry and the view model on every composition of this
        // item.
        val holder = ReactionsViewHolder(
            viewModel.entries[index],
            viewModel
        )
        // The card is always enabled, and the third positional argument is passed as false.
        EntryCard(
            enabled = true,
            entry = viewModel.entries[index],
            false,
            holder
        )
    }
}
