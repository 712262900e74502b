package com.evrerio.us.ui.navigation

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope

class MainAppNavigationHomeNavigationClosure1x1x40x1x1x1(
    private val chatVM: ChatViewModel,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        chatVM.type = "parlayEntry"
        chatVM.id = id.toInt()
    }
}
