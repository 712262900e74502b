package com.evrerio.us.ui.chat_support

import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel
import kotlinx.coroutines.CoroutineScope

// Scrolls the support chat list to the position after the last comment.
class KeyboardShownScrollToLatest(
    private val vm: SupportChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index comments.size is one past the last comment: with 5 comments it scrolls to item 5.
        vm.lazyColumnListState.scrollToItem(vm.comments.size)
    }
}
