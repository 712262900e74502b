/*
 * Renders one support-chat row in a lazy list by fetching the comment at the given index from the
 * view model and drawing its view holder with ItemSupportChat.
 */
package com.evrerio.us.ui.chat_support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.ui.components.chat.compose_chat.ChatItemViewHolder
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel

internal class SupportChatItemSlot(private val vm: SupportChatViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val vm = vm
        val item: PostResponseData = vm.comments[index]
        // The unchecked cast throws ClassCastException if getViewHolder returns any other holder
        // type.
        com.evrerio.us.ui.chat_support.ItemSupportChat(
            vm.getViewHolder(item) as ChatItemViewHolder
        )
    }
}
