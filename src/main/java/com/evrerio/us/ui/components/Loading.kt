/*
 * While model.isLoading() returns true during a recomposition, a purple progress spinner sits in a
 * modal dialog; once it returns false, the dialog leaves the composition.
 */
package com.evrerio.us.ui.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.ui.resources.PurpleB0

// Loading overlay, shown while the activity's showLoadingDialog is set (WannaAbstractViewModel.setLoading)
@Composable
fun Loading(model: WannaAbstractViewModel) {
    if (model.isLoading()) {
        // Back press and outside taps are both disabled and onDismissRequest is empty, so only the
        // model's loading state can close it.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            CircularProgressIndicator(color = PurpleB0)
        }
    }
}
