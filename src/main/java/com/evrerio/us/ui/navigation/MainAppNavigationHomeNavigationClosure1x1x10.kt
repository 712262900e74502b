package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.contest.ContestProfile
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

class MainAppNavigationHomeNavigationClosure1x1x10(
    private val contestVM: ContestProfileViewModel,
    private val chatVM: ChatViewModel
) {
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        val userId = p2.arguments?.getString("userId")?.toInt() ?: 0
        val pill = p2.arguments?.getString("pill")
        val coming_profile = p2.arguments?.getString("comingProfile") ?: ""
        contestVM.showMakeParlayBtn = false
        p2.arguments?.getString("id")?.let { id ->
            chatVM.id = id.toInt()
            chatVM.type = "parlay"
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
