/*
 * Navigation entry for the how-to-play screen. It ignores both the animation scope and the
 * back-stack arguments.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.how_to_play.HowToPlay

object HowToPlayDestination {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        HowToPlay()
    }
}
