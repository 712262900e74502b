/*
 * Draws a parlay entry's user header as two sibling elements with no container of their own, so
 * the caller's layout arranges them. The avatar is loaded asynchronously from the profile picture
 * and cropped round at 36dp. The username follows in 12sp semibold.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.Monserrat_medium
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.ui.components.utils.asyncPainter

/**
 * If the user or its fields are missing, both the picture path and the name fall back to an empty
 * string.
 */
@Composable
fun HeaderParlayEntry(entry: ContestEntry = ContestEntry()) {
    Image(
        painter = asyncPainter(entry.user?.profilePic ?: ""),
        contentDescription = "image description",
        modifier = Modifier
            .size(36.dp)
            .clip(RoundedCornerShape(80.dp)),
        contentScale = ContentScale.Crop,

        )

    Text(
        text = entry.user?.username ?: "",
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(
            color = Color(0xFF2B2A28),
            fontSize = 12.sp,
            fontFamily = Monserrat_medium,
            fontWeight = FontWeight(600),
        )
    )
}
