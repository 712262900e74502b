package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.parlay.ParlayDetails

class MainAppNavigationHomeNavigationClosure1x1x12(private val chatVM: ChatViewModel) {
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        val id = p2.arguments?.getString("id")
        id?.let {
            chatVM.id = id.toInt()
            chatVM.type = "parlayEntry"
            ParlayDetails(id)
        }
    }

}
