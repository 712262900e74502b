package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.parlay.ParlayDetails

class MainAppNavigationHomeNavigationClosure1x1x38(private val chatVM: ChatViewModel)
{
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        val parlayEntryId = p2.arguments?.getString("parlay_entry_id")
        parlayEntryId?.let {
            chatVM.id = parlayEntryId.toInt()
            chatVM.type = "parlayEntry"
            ParlayDetails(parlayEntryId)
        }
    }
}
