package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.support.Support

/**
 * Ignores route arguments and composes the support menu.
 */
object SupportMenuDestination {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        Support()
    }
}
