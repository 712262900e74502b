/*
 * Opens buzz details for the route's id with no comment id. When the id argument is missing, this
 * destination draws nothing.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.buzz.details.BuzzDetails

object BuzzGroupInfoDestination {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val id = backStackEntry.arguments?.getString("id") ?: return
        BuzzDetails(id)
    }
}
