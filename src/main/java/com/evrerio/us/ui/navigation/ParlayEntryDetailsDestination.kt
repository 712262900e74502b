/*
 * Shows parlay details for the parlay_entry_id route argument and binds the chat view model to
 * that entry as a "parlayEntry" chat.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.parlay.ParlayDetails

class ParlayEntryDetailsDestination(private val chatVM: ChatViewModel)
{
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val parlayEntryId = backStackEntry.arguments?.getString("parlay_entry_id")
        parlayEntryId?.let {
            // Must be a numeric string. Without the argument nothing is drawn and the chat state
            // is left unchanged.
            chatVM.id = parlayEntryId.toInt()
            chatVM.type = "parlayEntry"
            ParlayDetails(parlayEntryId)
        }
    }
}
