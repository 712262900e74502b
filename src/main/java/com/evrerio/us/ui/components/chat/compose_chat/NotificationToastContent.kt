/*
 * Composable toast body that places an image and a message side by side in a centred row. The row
 * has a 220 dp content width inside 14 dp horizontal padding, and the text is white Montserrat.
 * stateFloat selects both parts one to one: 0 gives ring_bell with the "receive all notifications"
 * string, 1 gives at_icon_chat with the "replies and mentions" string, and any other value gives
 * no_ring with the "muted" string.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.core.utils.fonts.montserrat

internal class NotificationToastContent(private val model: ChatViewModel) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .width(220.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image and the text each read stateFloat in their own when block. A new state
            // value must be added to both blocks, or the icon and the message will disagree.
            Image(
                painter = painterResource(
                    id = when (model.stateFloat) {
                        0 -> R.drawable.ring_bell
                        1 -> R.drawable.at_icon_chat
                        else -> R.drawable.no_ring
                    }
                ),
                contentDescription = "bell"
            )
            // The message may wrap to at most three lines. The 10 dp start padding separates it
            // from the icon, and the zero end padding lets it use the rest of the row width.
            Text(
                text = stringResource(
                    id = when (model.stateFloat) {
                        0 -> CoreR.string.receive_all_notifications_for_this_chat
                        1 -> CoreR.string.only_receive_notifications_for_replies_and_mentions
                        else -> CoreR.string.notifications_muted_for_this_chat
                    }
                ),
                modifier = Modifier.padding(start = 10.dp, end = 0.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat,
                textAlign = TextAlign.Start,
                maxLines = 3
            )
        }
    }
}
