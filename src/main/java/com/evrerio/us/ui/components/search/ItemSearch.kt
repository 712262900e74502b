/*
 * Renders one user row in search results. It shows a circular avatar, the long name above the
 * short name, and an optional remove control at the row's end. The `selected` flag only changes
 * the background colour. A tap on the row calls `onClick` and a tap on the remove control calls
 * `onRemove`. Both callbacks are optional, and a null one makes its tap do nothing.
 */
package com.evrerio.us.ui.components.search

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.response.GlobalSearch
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.White

@Composable
fun UserMention(user: GlobalSearch, selected: Boolean = false,
                showClose: Boolean = false, onRemove: (() -> Unit)? = null,
                onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(if(selected) White else GrayE4)
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .click {
               // The click modifier is attached even when `onClick` is null; `?.invoke()` then
               // turns the tap into a no-op.
               onClick?.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // The avatar is a fixed 40dp square clipped to a circle, and Crop fills that circle
        // without stretching non-square images.
        Image(
            painter = asyncPainter(user.image),
            contentDescription = "user profile",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = user.long_name,
                color = Black28,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = montserrat
            )

            Text(
                text = stringResource(id = R.string.at_symbol, user.short_name),
                color = Black28,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = montserrat
            )
        }

        // The remove control is drawn only when `showClose` is true; by default rows have no
        // control.
        if (showClose) {
            // The label and the tinted icon share this single click target, so tapping either one
            // calls `onRemove`.
            Row(Modifier.click {
                        onRemove?.invoke()
                    }, verticalAlignment = Alignment.CenterVertically) {
                Text("Remove", color = Gray55, fontSize = 12.sp)
                Image(
                    painter = painterResource(id = com.evrerio.us.R.drawable.close_icon),
                    contentDescription = "null",
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Gray55)
                )
            }
        }
    }
}
