/*
 * Draws the personal info balloon's text inside a column, using the personal_info_balloon string
 * in purple 14sp W600 Montserrat.
 */
package com.evrerio.us.ui.personal_info

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.PurpleB0

internal class PersonalInfoBalloonText(
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The padding is appended after the caller's modifier, so it applies inside whatever size
        // or padding the caller set.
        val contentModifier = modifier.padding(8.dp)
        val contentText = stringResource(R.string.personal_info_balloon)
        // Text returns Unit, so this return only ends the function.
        return Text(text = contentText,
            modifier = contentModifier,
            style = TextStyle(
                color = PurpleB0,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat
            )
        )
    }
}
