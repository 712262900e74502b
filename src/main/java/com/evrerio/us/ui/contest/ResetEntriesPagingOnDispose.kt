package com.evrerio.us.ui.contest

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.viewModels.contest.ContestProfileViewModel

/**
 * Resets the entries paging state when the wannabees screen leaves composition.
 */
class ResetEntriesPagingOnDispose(
    private val viewModel: ContestProfileViewModel
) : DisposableEffectResult {
    override fun dispose() {
        // Paging starts over on return: the count goes back to zero and next is emptied.
        viewModel.itemsEntriesCount = 0
        viewModel.next = ""
    }
}
