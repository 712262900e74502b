package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.profile.Profile
import com.evrerio.us.viewModels.home.HomeActivityViewModel

class MainAppNavigationHomeNavigationClosure1x1x35(private val homeViewModel: HomeActivityViewModel)
{
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        val userId = p2.arguments?.getString("id")
        userId?.let {
            Profile(homeViewModel, userId)
        }
    }
}
