/*
 * Shows parlay details for the route's id and binds the chat view model to that id as a
 * "parlayEntry" chat.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.parlay.ParlayDetails

class ParlayDetailsNoPopupDestination(private val chatVM: ChatViewModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Without an id argument nothing is drawn, and the chat view model keeps its previous id
        // and type.
        backStackEntry.arguments?.getString("id")?.let { id ->
            chatVM.id = id.toInt()
            chatVM.type = "parlayEntry"
            ParlayDetails(id)
        }
    }

}
