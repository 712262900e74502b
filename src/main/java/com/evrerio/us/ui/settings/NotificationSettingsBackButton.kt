/*
 * Back arrow button that calls popBack on the stored Context at each tap. The context is captured
 * when the object is built, not read from the composition.
 */
package com.evrerio.us.ui.settings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.evrerio.us.core.context.popBack

internal class NotificationSettingsBackButton(private val aContext: Context) {
    @Composable
    operator fun invoke() {
        // "backIcon" is the icon's content description.
        IconButton(
            onClick = { aContext.popBack() },
            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "backIcon") }
        )
    }
}
