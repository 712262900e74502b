/*
 * Centered title text for notification settings, in 20sp normal-weight Montserrat.
 */
package com.evrerio.us.ui.settings

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat

internal class NotificationSettingsTitle(private val aContext: Context) {
    @Composable
    operator fun invoke() {
        // The title string comes from the stored Context through getString, not from the
        // composition's resources.
        Text(
            text = aContext.getString(R.string.title_notifications),
            fontFamily = montserrat,
            fontWeight = FontWeight.Normal,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}
