/*
 * Shows a settled contest profile from the route arguments. It hides the make-parlay button and
 * binds the chat view model to the contest as a "parlay" chat.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.contest.ContestProfile
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

class SettledContestDestination(
    private val contestVM: ContestProfileViewModel,
    private val chatVM: ChatViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing userId becomes 0. A missing comingProfile becomes "", which toBoolean reads as
        // false.
        val userId = backStackEntry.arguments?.getString("userId")?.toInt() ?: 0
        val pill = backStackEntry.arguments?.getString("pill")
        val coming_profile = backStackEntry.arguments?.getString("comingProfile") ?: ""
        // Written on every composition of this destination.
        contestVM.showMakeParlayBtn = false
        backStackEntry.arguments?.getString("id")?.let { id ->
            chatVM.id = id.toInt()
            chatVM.type = "parlay"
            // Passes true in the third position, where ContestDetailsDestination passes false.
            ContestProfile(
                id,
                pill?.toInt(),
                true,
                userId,
                isComingFromProfile = coming_profile.toBoolean()
            )
        }
    }

}
