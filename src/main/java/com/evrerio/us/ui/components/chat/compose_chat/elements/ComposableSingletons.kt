/*
 * Defines one shared composable lambda that renders the localized search string as gray Montserrat
 * text at 13 sp and weight 600.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.GrayBC

/**
 * Because the lambda is a val in an object, it is built once and every reference gets the same
 * instance.
 */
internal object ComposableSingletonsGifGridKt {
    // Placeholder text shown in the GIF search field
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search),
            color = GrayBC,
            fontSize = 13.sp,
            fontWeight = FontWeight(600),
            fontFamily = montserrat,
        )
    }
}
