/*
 * Draws one chat message row from a ChatItemViewHolder, taking the user, time, status and media
 * from the holder and sending taps back to it. Nothing is drawn unless the holder supplies a media
 * object. The row puts a round avatar that opens the sender's profile on the left and a stretching
 * column with name, time, message body and reactions in the middle. On the right is a "More"
 * control that asks the holder for the report/delete dialog. A local flag makes extra taps on that
 * control do nothing until the dialog's callback sets it back.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.evrerio.chat.compose_chat.elements.NameTimeChat
import com.evrerio.us.R
import com.evrerio.us.ui.components.chat.compose_chat.ChatItemViewHolder
import com.evrerio.us.ui.components.chat.compose_chat.reaction.ReactionBar
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayBC

@Composable
fun ItemMessage(holder: ChatItemViewHolder) {
    // Blocks reopening the dialog until its callback re-enables it
    var enableClick = true
    // When getMediaObject returns null the whole function emits nothing. Otherwise the row is
    // indented 39dp at the start for replies and 0dp for other messages.
    holder.getMediaObject()?.let { media ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = if (holder.isReply) 39.dp else 0.dp,
                    top = 3.dp,
                    end = 5.dp,
                    bottom = 3.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .click { holder.navigateToUserProfile() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Crop scales the loaded image to cover the whole 38dp box, and the circle clip
                // then trims the corners.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = holder.getUserDetails()?.user_image
                            ?: ""
                    ),
                    contentDescription = "null",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                )
            }

            // weight(1f) gives this column all the width left after the avatar and the trailing
            // column are measured, so long messages wrap instead of pushing "More" off the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 2.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NameTimeChat(
                    username = holder.getUserDetails()?.username ?: "",
                    timestamp = holder.getSchedule()
                )
                // Gets the non-null media from the let block above, so the body is drawn only for
                // messages that have one.
                SetMessageChat(
                    status = holder.status,
                    obj = media,
                )
                ReactionBar(holder)
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This empty text only takes up 16dp of height, so the "More" control sits that
                // far below the top of the row.
                Text(modifier = Modifier.height(16.dp), text = "")
                Row(Modifier.click {
                            if (enableClick) {
                                holder.showReportDeleteDialog {
                                    enableClick = true
                                }
                                // The flag is cleared after the dialog is requested, and only the
                                // callback passed above sets it back to true.
                                enableClick = false
                            }
                        }, verticalAlignment = Alignment.CenterVertically) {
                    Text("More", color = Gray55, fontSize = 12.sp)
                    Image(
                        painter = painterResource(id = R.drawable.ic_more_vert),
                        contentDescription = stringResource(id = com.evrerio.us.core.R.string.comment_and_interact),
                        modifier = Modifier
                            .size(18.dp),
                        colorFilter = ColorFilter.tint(GrayBC)
                    )
                }
            }
        }
    }

}
