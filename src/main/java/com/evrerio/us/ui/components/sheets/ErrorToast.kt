/*
 * Draws a bordered, rounded banner holding an icon, a message and an optional Close control, in
 * one of two fixed palettes. isError picks the palette: border, icon backing, message and Close
 * text share primaryColor, bgColor fills the box, and imageId picks the leading icon. showClose
 * decides whether Close is drawn at all, and onClose is only reached from its tap handler. The
 * preview shows both palettes together.
 */
package com.evrerio.us.ui.components.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Red2E

/**
 * Stacks both variants 10dp apart: the first keeps the default isError = false for the warning
 * look, the second sets it true, and each passes an empty onClose so Close is drawn.
 */
@Preview
@Composable
fun ErrorToastPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        ErrorToast(
            message = "Parlay must contain at least 1 individual player pick.",
            onClose = {},
        )
        ErrorToast(
            message = "Parlay must contain at least 1 individual player pick.",
            isError = true,
            onClose = {},
        )
    }
}

@Composable
fun ErrorToast(
    message: String,
    isError: Boolean = false,
    showClose: Boolean = true,
    onClose: (() -> Unit)? = null,
) {
    // All three values switch on the same flag, so the icon and colours always come from the same
    // palette.
    val primaryColor = if (isError) Red2E else Color(0xFFFCA512)
    val bgColor = if (isError) Color(0xFFFBEBEC) else Color(0xFFFFF8D6)
    val imageId = if (isError) R.drawable.error_message_icon else R.drawable.warning_message_fyi

    // The outer row only adds a 10dp side margin around the bordered box.
    Row(
        modifier = Modifier
            .padding(
                start = 10.dp,
                top = 0.dp,
                end = 10.dp,
                bottom = 0.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Modifier order matters here: border and background share the 8dp shape so the fill stays
        // inside the outline, and padding comes last so the 16dp/10dp inset sits inside the
        // coloured area rather than around it.
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = primaryColor,
                    shape = RoundedCornerShape(8.dp),
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .background(bgColor, RoundedCornerShape(8.dp))
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 16.dp,
                    bottom = 10.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 42dp corner radius is more than half the 30dp size, so it is clamped to 15dp and
            // the icon sits on a full circle of primaryColor.
            Image(
                painter = painterResource(id = imageId),
                contentDescription = "image description",
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .background(primaryColor, RoundedCornerShape(42.dp)),
                contentScale = ContentScale.Crop,
            )
            // weight(1f) gives the message all the width left after the icon and the Close group,
            // so long text wraps onto more lines instead of pushing Close out of the row.
            Text(
                message,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W600,
                    color = primaryColor
                )
            )
            if (showClose) {
                // The handler uses a safe call, so with the default null onClose, Close still
                // shows when showClose is true, but a tap does nothing.
                Row(Modifier.click({ onClose?.invoke() }), verticalAlignment = Alignment.CenterVertically) {
                    Text("Close", color = primaryColor, fontSize = 12.sp)
                    Image(
                        painter = painterResource(id = R.drawable.close_icon),
                        contentDescription = "image description",
                        colorFilter = ColorFilter.tint(primaryColor),
                        modifier = Modifier
                            .padding(1.dp)
                            .width(18.dp)
                            .height(18.dp),
                        contentScale = ContentScale.None
                    )
                }
            }
        }
    }
}
