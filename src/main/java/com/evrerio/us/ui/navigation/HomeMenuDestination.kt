/*
 * Shows the menu drawer with the home view model and reports a tracking event.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evrerio.us.ui.components.drawer.MenuDrawer
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.home.HomeActivityViewModel

internal class HomeMenuDestination(private val homeViewModel: HomeActivityViewModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Called in the composable body rather than in an effect, so each recomposition reports
        // the event again.
        AdjustTrack.trackEvent("jhn0tc")
        MenuDrawer(homeViewModel)

    }

}
