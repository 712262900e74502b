/*
 * Builds the settings screen as a Scaffold with a centred title bar and the settings layout, and
 * sends one tracking event on entry.
 */
package com.evrerio.us.ui.settings

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.evrerio.us.ui.contest.CenterBar
import com.evrerio.us.utils.AdjustTrack

@Composable
fun Settings() {
    // scaffoldIt is the Scaffold's inner padding, handed unchanged to SetSettingsLayout.
    Scaffold(topBar = {
        CenterBar(
            title = "Settings",
            action = false
        )
    }, content = { scaffoldIt ->
        SetSettingsLayout(scaffoldIt)
    })

    // Track the screen visit once when the composable enters the composition
    LaunchedEffect(key1 = true) {
        AdjustTrack.trackEvent("armjk5")
    }
}
