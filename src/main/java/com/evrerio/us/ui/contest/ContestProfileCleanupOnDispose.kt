/*
 * Disposal result for a contest profile effect. When the effect leaves composition it cancels the
 * chat view model's parlay subscription first and then clears the profile view model's responses.
 */
package com.evrerio.us.ui.contest

import androidx.compose.runtime.DisposableEffectResult
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

class ContestProfileCleanupOnDispose(
    private val chatVM: ChatViewModel,
    private val viewModel: ContestProfileViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        chatVM.cancelSubscriptionParlay()
        viewModel.clearResponses()
    }
}
