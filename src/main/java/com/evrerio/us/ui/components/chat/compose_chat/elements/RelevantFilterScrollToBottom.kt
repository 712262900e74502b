package com.evrerio.us.ui.components.chat.compose_chat.elements

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope

/***
 *
 * Tells the model that we want to scroll to the bottom
 *
 */

internal class RelevantFilterScrollToBottom(
    private val model: ChatViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same as the other filter variants. The scope is ignored and only the model scrolls.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.scrollToBottom()
    }
}
