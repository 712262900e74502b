/*
 * Shows the sign-up screen. The tracking call sits in the composable body, so it reports an event
 * with a fixed token on every composition.
 */
package com.evrerio.us.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evrerio.us.ui.legacy.onboarding.signup.SignUp
import com.evrerio.us.utils.AdjustTrack

object SignUpDestination {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AdjustTrack.trackEvent("wse315")
        SignUp()
    }
}
