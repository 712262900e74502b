/*
 * Shows the splash screen, handing it the home view model this destination was built with. The
 * route arguments and animation scope are unused.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.legacy.onboarding.SplashScreen
import com.evrerio.us.viewModels.home.HomeActivityViewModel

class SplashDestination(
    private val homeViewModel: HomeActivityViewModel,
)
{

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        SplashScreen(homeViewModel)
    }

}
