package com.evrerio.us.ui.chat_support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.evrerio.us.models.response.PostResponseData
import com.evrerio.us.ui.components.chat.compose_chat.ChatItemViewHolder
import com.evrerio.us.ui.components.chat.compose_chat.SupportChatViewModel

internal class SupportChatItemSlot(private val vm: SupportChatViewModel) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        val vm = vm
        var changedFlags = changedFlags
        if (changedFlags and 0b0110000 == 0) {
            changedFlags = changedFlags or if (composer.changed(index)) 0b0100000 else 0b0010000
        }
        if (changedFlags and 0b10010001 != 0b10010000 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1353825120,
                    changedFlags,
                    -1,
                    "com.evrerio.us.ui.chat_support.ChatSupport.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatSupport.kt:173)"
                )
            }
            val item: PostResponseData = vm.comments[index]
            com.evrerio.us.ui.chat_support.ItemSupportChat(
                vm.getViewHolder(item) as ChatItemViewHolder,
                composer, 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
