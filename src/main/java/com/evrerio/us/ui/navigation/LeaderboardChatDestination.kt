/*
 * Opens a contest profile at a chat comment. The route's id, optional pill and comment id are
 * passed on, and the chat view model is bound to the contest as a "parlay" chat.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.contest.ContestProfile

internal class LeaderboardChatDestination(private val chatVM: ChatViewModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val queryParam = backStackEntry.arguments?.getString("pill")
        // A missing commentId defaults to "0".
        val commentId = backStackEntry.arguments?.getString("commentId") ?: "0"

        backStackEntry.arguments?.getString("id")?.let { id ->
            chatVM.id = id.toInt()
            chatVM.type = "parlay"
            // The user id comes from the chat view model's prefs rather than from the route. With
            // no prefs it is 0.
            val userId = chatVM.prefs?.userID ?: 0
            ContestProfile(
                contestIdArg = id,
                pillIdArg = queryParam?.toInt(),
                userId = userId,
                commentIdArg = commentId
            )
        }


    }

}
