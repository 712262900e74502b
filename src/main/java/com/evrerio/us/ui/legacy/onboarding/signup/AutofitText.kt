package com.evrerio.us.ui.legacy.onboarding.signup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Dialog text size fitted to the screen width.
 */
@Composable
fun AutofitText(): TextUnit {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    return if (screenWidth < 360) 14.sp else 16.sp
}
