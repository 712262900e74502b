/*
 * Shows parlay entry details opened at a comment. It uses the parlay_entry_id route argument and a
 * commentId that defaults to "0".
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.parlay.ParlayDetails

internal class ParlayEntryChatDestination(private val chatVM: ChatViewModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        backStackEntry.arguments?.getString("parlay_entry_id")?.let { parlayId ->
            val commentId = backStackEntry.arguments?.getString("commentId") ?: "0"
            // Here the chat view model is bound inside a coroutine after composition, not during
            // composition. Because the key is constant, the block runs once per entry into
            // composition. It does not rerun if parlayId later changes.
            LaunchedEffect(
                true,
                remember(chatVM, parlayId) { ParlayEntryChatSetupBlock(chatVM, parlayId) }
            )
            ParlayDetails(
                parlayId,
                commentId = commentId
            )
        }
    }

}
