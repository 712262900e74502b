/*
 * Suspend block handed to LaunchedEffect that points the chat view model at a parlay entry. The id
 * must be numeric, or toInt throws inside the coroutine.
 */
package com.evrerio.us.ui.navigation

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope

class ParlayEntryChatSetupBlock(
    private val chatVM: ChatViewModel,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        chatVM.type = "parlayEntry"
        chatVM.id = id.toInt()
    }
}
