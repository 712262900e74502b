/*
 * Builds the support chat list: one lazy item per vm.totalComments, each drawn by invoking
 * SupportChatItemSlot(vm) with the item scope and its index.
 */
package com.evrerio.us.ui.chat_support

import androidx.compose.foundation.lazy.LazyListScope

import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel

internal class SupportChatListContent(private val vm: SupportChatViewModel) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val vm = vm
        lazyColumn.items(
            vm.totalComments,
            itemContent = { index -> SupportChatItemSlot(vm)(this, index) }
        )
    }
}
