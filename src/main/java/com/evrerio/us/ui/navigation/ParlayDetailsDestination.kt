/*
 * Shows parlay details for the route's id and binds the chat view model to it as a "parlayEntry"
 * chat.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.parlay.ParlayDetails

class ParlayDetailsDestination(private val chatVM: ChatViewModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val id = backStackEntry.arguments?.getString("id")
        id?.let {
            // The id must be numeric. It is converted for the chat view model but passed to the
            // screen as the original string.
            chatVM.id = id.toInt()
            chatVM.type = "parlayEntry"
            ParlayDetails(id)
        }
    }

}
