/*
 * Shows a notification's image as a round 40 dp picture.
 */
package com.evrerio.us.ui.components.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evrerio.us.models.response.Notification
import com.evrerio.us.ui.components.utils.asyncPainter

/** The round picture at the start of a notification row. */
@Composable
fun ImageNotification(notification: Notification) {
    // asyncPainter loads notification.image, and Crop fills the 40 dp square before clip cuts it
    // to a circle, so an image that is not square is cropped, not stretched.
    Image(
        painter = asyncPainter(notification.image),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}
