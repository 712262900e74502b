/*
 * Draws a pill-shaped "someone is typing" badge: a localized label followed by an animated
 * indicator image, laid out left to right and centered vertically. The composable takes no
 * parameters, so the caller decides when to show it. The indicator drawable is loaded through
 * Coil, using an image loader that can play animated images.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.WhiteF1

@Composable
fun SetSomeoneTyping() {
    // The 32dp fixed height bounds both children, and the 56dp corner radius is more than half
    // that height, so the ends come out fully rounded.
    Row(
        modifier = Modifier
            .height(32.dp)
            .shadow(
                elevation = 18.dp,
                ambientColor = Color(0x26000000),
                spotColor = Color(0x26000000)
            )
            .background(
                color = WhiteF1,
                shape = RoundedCornerShape(56.dp)
            )
            .padding(
                vertical = 0.dp,
                horizontal = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text is black at 10sp with no extra padding. The row's 10dp horizontal padding is
        // the only gap between it and the badge's left edge.
        Text(
            text = stringResource(R.string.someone_typing),
            color = Color.Black,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
            modifier = Modifier
        )
        val context = LocalContext.current
        // Loader with an animated-image decoder so the typing indicator animates
        val imageLoader = ImageLoader.Builder(context)
            .components {
                add(ImageDecoderDecoder.Factory())
            }
            .build()
        // The request loads the drawable by resource id. It is decoded by the animated loader
        // rather than the default one.
        val painter = rememberAsyncImagePainter(
            ImageRequest
                .Builder(context)
                .data(data = com.evrerio.us.R.drawable.typing_indicator)
                .apply {
                    // Size.ORIGINAL decodes the image at its own pixel size instead of fitting it
                    // to the layout constraints, so any shrinking is left to contentScale.
                    size(Size.ORIGINAL)
                }.build(), imageLoader
        )
        // The 8dp top padding inside a 32dp row leaves at most 24dp of height. ContentScale.Inside
        // scales the image down to fit that space if it is larger, and never enlarges it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(top = 8.dp),
            contentScale = ContentScale.Inside
        )
    }
}
