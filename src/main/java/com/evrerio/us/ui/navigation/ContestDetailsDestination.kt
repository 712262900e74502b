/*
 * Shows an unsettled contest profile from the route arguments. It turns on the make-parlay button
 * and binds the shared chat view model to the contest id before the screen composes.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.contest.ContestProfile
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

internal class ContestDetailsDestination(
    private val contestVM: ContestProfileViewModel,
    private val chatVM: ChatViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Written on every composition of this destination, not just on the first one.
        contestVM.showMakeParlayBtn = true
        // A missing userId becomes 0. A present one must be numeric.
        val contestUserId = it.arguments?.getString("userId")?.toInt() ?: 0

        val queryParam = it.arguments?.getString("pill")
        // toBoolean gives true only for "true" in any letter case, so "" or "yes" both give false.
        val comingProfile = it.arguments?.getString("comingProfile") ?: ""

        it.arguments?.getString("id")?.let { id ->
            chatVM.id = id.toInt()
            chatVM.type = "parlay"
            ContestProfile(
                contestIdArg = id,
                pillIdArg = queryParam?.toInt(),
                isSettledArg = false,
                userId = contestUserId,
                isComingFromProfile = comingProfile.toBoolean()
            )
        }
    }

}
