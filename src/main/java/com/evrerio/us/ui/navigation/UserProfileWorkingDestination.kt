/*
 * Shows a user's profile for the route's id with the home view model, without clearing any stored
 * user info first. With no id, nothing is drawn.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.profile.Profile
import com.evrerio.us.viewModels.home.HomeActivityViewModel

class UserProfileWorkingDestination(private val homeViewModel: HomeActivityViewModel)
{
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val userId = backStackEntry.arguments?.getString("id")
        userId?.let {
            Profile(homeViewModel, userId)
        }
    }
}
