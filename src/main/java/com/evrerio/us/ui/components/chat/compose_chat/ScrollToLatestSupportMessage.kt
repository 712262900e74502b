package com.evrerio.us.ui.components.chat.compose_chat

import kotlinx.coroutines.CoroutineScope

// Scrolls the support chat list to its latest entry.
internal class ScrollToLatestSupportMessage(
    private val model: SupportChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The target index is comments.size, one past the last comment's index.
        model.lazyColumnListState.scrollToItem(model.comments.size)
    }
}
