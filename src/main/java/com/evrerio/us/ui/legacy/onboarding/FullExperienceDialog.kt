/*
 * Renders a sign-up prompt only while HomeActivityViewModel.showFullExperience is true. Each way
 * out (dismissal, Sign up or Not now) sets that flag back to false, and only Sign up also
 * navigates to Route.SIGNUP_POPUP.
 */
package com.evrerio.us.ui.legacy.onboarding

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrerio.us.core.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.viewModels.home.HomeActivityViewModel

// Asks a guest to sign up or log in to get the full experience
@Composable
fun FullExperienceDialog(model: HomeActivityViewModel = HomeActivityViewModel()) {
    if (!model.showFullExperience) return
    // navigate is reached through model.context?, so with a null context Sign up only closes the
    // dialog and goes nowhere.
    AlertDialog(
        onDismissRequest = { model.showFullExperience = false },
        title = { Text(stringResource(R.string.get_the_full_experience)) },
        text = { Text(stringResource(R.string.sign_up_or_login_to_access_all_of_the_wanna_features)) },
        confirmButton = {
            TextButton(onClick = {
                model.showFullExperience = false
                model.context?.navigate(Route.SIGNUP_POPUP)
            }) { Text(stringResource(R.string.sign_up)) }
        },
        dismissButton = {
            TextButton(onClick = { model.showFullExperience = false }) {
                Text(stringResource(R.string.not_now))
            }
        }
    )
}
