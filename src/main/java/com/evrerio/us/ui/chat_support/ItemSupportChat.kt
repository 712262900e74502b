/*
 * Draws one message row of a support chat from a ChatItemViewHolder, and draws nothing when the
 * holder has no media object. The row puts an avatar column beside a text column. Whether the
 * sender has a user image decides the row's tint, the avatar source and the vertical padding of
 * both columns. Reply messages are indented 39dp at the start.
 */
package com.evrerio.us.ui.chat_support

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.evrerio.chat.compose_chat.elements.NameTimeChat
import com.evrerio.us.R
import com.evrerio.us.ui.components.chat.compose_chat.ChatItemViewHolder
import com.evrerio.us.ui.components.chat.compose_chat.elements.SetMessageChat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.SupportChatItem

@Composable
fun ItemSupportChat(
    holder: ChatItemViewHolder
) {
    // Messages without a user image come from the support bot
    val isParrot = holder.getUserDetails()?.user_image == null

    // Without a media object the function emits no UI at all, so a holder that has only user
    // details leaves an empty slot in the list.
    if (holder.getMediaObject() != null)
        // Padding comes before background in the modifier chain, so the support tint fills only
        // the inner area and leaves the 3dp top and bottom and 5dp end margins uncoloured.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = if (holder.isReply) 39.dp else 0.dp,
                    top = 3.dp,
                    end = 5.dp,
                    bottom = 3.dp
                )
                .background(
                    color = if (isParrot) SupportChatItem else Color.Transparent
                )
        ) {

            // The 9dp top and bottom padding for bot messages matches the text column's vertical
            // padding, so the avatar and the text start at the same height inside the tinted band.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = if (isParrot) 9.dp else 0.dp,
                        end = 0.dp,
                        bottom = if (isParrot) 9.dp else 0.dp
                    )
                    .click { }
            ) {

                // Bot messages use the bundled parrot drawable, while other senders' images load
                // asynchronously through Coil. Either image is cropped to fill a 38dp circle.
                Image(
                    painter =
                    if (isParrot)
                        painterResource(id = R.drawable.support_parrot)
                    else
                        rememberAsyncImagePainter(
                            holder.getUserDetails()?.user_image ?: ""
                        ),
                    contentDescription = "null",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.Companion
                        .size(38.dp)
                        .clip(CircleShape)
                )
            }


            // weight(1f) gives this column all the width left after the avatar and the padding, so
            // a long message wraps instead of pushing past the end of the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = 2.dp,
                        vertical = if (isParrot) 9.dp else 0.dp
                    )
            ) {

                // When the user details or the username are null, the fixed name "Chauncey" is
                // shown instead.
                NameTimeChat(
                    holder.getUserDetails()?.username ?: "Chauncey",
                    holder.getSchedule()
                )
                // The media object passed here was already checked for null at the top, before the
                // row was drawn.
                SetMessageChat(
                    holder.status,
                    holder.getMediaObject()
                )
            }
        }
}
