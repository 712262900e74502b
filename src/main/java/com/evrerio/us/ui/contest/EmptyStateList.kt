/*
 * Two composables draw an empty-list placeholder. EmptyStateList fills the screen and centers an
 * EmptyState (image, uppercase title, message as subtitle) in the height left above an optional
 * downward arrow image. EmptyState can also be used on its own with its own title, image and
 * optional subtitle.
 */
package com.evrerio.us.ui.contest

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Medium
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Gray55

/**
 * When no message is passed, the default is read from string resources during composition, so it
 * follows the current locale.
 */
@Composable
fun EmptyStateList(
    message: String = stringResource(id = R.string.you_can_t_win_unless_you_buy_a_ticket),
    hideArrow: Boolean = false,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives this column all the height the arrow does not use, so the placeholder
        // is centered in that remaining space. With the arrow hidden, it gets the full height.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier.weight(1f)
        ) {
            EmptyState(subtitle = message)
        }
        // Returning from the Column lambda skips only the arrow. Content already emitted above
        // stays in place.
        if (hideArrow) return@Column

        Image(
            painter = painterResource(id = com.evrerio.us.R.drawable.arrow_down_empty_state),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 70.dp)
        )
    }
}

@Composable
fun EmptyState(
    title: String = "Nothing to see yet",
    @DrawableRes imageRes: Int = com.evrerio.us.R.drawable.parrotemptystate,
    subtitle: String? = null,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier = Modifier
                .width(117.dp)
                .height(114.dp),
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = title.uppercase(),
            color = Gray55,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontFamily = Barlow_Condensed_Medium,
                letterSpacing = 0.6.sp,
            )
        )
        Spacer(modifier = Modifier.height(4.dp))

        // With a null subtitle no text is emitted, but the 4dp spacer above is still drawn.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .height(50.dp),
                style = TextStyle(
                    color = Gray55,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}
