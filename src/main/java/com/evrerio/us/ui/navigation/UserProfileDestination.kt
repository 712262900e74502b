/*
 * Shows a user's profile for the route's id. Once per entry into composition, it first clears the
 * user info held by the user profile view model.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.profile.Profile
import com.evrerio.us.viewModels.UserProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel

class UserProfileDestination(private val homeViewModel: HomeActivityViewModel)
{
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val userId = backStackEntry.arguments?.getString("id")
        // With no id argument there is no profile and no clearing.
        userId?.let {
            val userProfile: UserProfileViewModel = getVM(UserProfileViewModel::class.java)
            // The constant key makes the clear run once, after this branch first composes. It is
            // not repeated on recompositions.
            LaunchedEffect(true) {
                userProfile.clearUserInfo()
            }
            Profile(homeViewModel, userId)
        }
    }
}
