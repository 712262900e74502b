/*
 * Dispose result that cancels the chat view model's entry subscription when its effect leaves
 * composition.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

class ParlayChatSubscriptionDisposer(
    private val chatVM: ChatViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        chatVM.cancelSubscriptionEntry()
    }
}
