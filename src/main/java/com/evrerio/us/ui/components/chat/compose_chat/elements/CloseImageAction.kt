/*
 * Callback that sets the view model's showImageChat flag to false when invoked, for example as a
 * click handler.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel

internal class CloseImageAction(private val chatViewModel: ChatViewModel) : () -> Unit{
    override fun invoke() {
        chatViewModel.showImageChat = false
    }
}
