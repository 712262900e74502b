/*
 * Shows a full-screen PurpleB0 box with a white spinner while a one-shot effect picks the next
 * route. After isSessionStarted, an active session in prefs leads to Route.HOME. Anything else,
 * including null prefs, leads to Route.SIGNUP_POPUP, reached through popBackStack on the model's
 * context.
 */
package com.evrerio.us.ui.legacy.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evrerio.us.core.context.popBackStack
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.home.HomeActivityViewModel

// Splash route: sends a signed-in user home and anyone else to the sign-up popup
@Composable
fun SplashScreen(model: HomeActivityViewModel = HomeActivityViewModel()) {
    // Keyed on a constant, so the effect runs once each time this enters composition, not on
    // recompositions.
    LaunchedEffect(true) {
        model.isSessionStarted()
        val route = if (model.prefs?.isSessionActive == true) Route.HOME else Route.SIGNUP_POPUP
        model.context?.popBackStack(route)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PurpleB0),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Color.White)
    }
}
