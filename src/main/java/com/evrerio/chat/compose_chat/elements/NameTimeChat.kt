/*
 * Renders one row with a bold username label followed by a smaller gray label, which shows
 * getTimeAgo's text for the numeric timestamp string.
 */
package com.evrerio.chat.compose_chat.elements

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.utils.getTimeAgo

@Composable
fun NameTimeChat(username : String = "username", timestamp : String = " ") {
  // The Context is read here because composition locals can only be read inside a composable, and
  // getTimeAgo takes it as a plain argument.
  val context  = LocalContext.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = username,
            modifier = Modifier
                .padding(horizontal = 5.dp),
            color = Black28,
            fontSize = 12.sp,
            fontWeight = FontWeight(800),
            fontFamily = montserrat
        )
        // A timestamp that does not parse as a Long, such as the default single space or "12.5",
        // shows an empty string and getTimeAgo is not called.
        Text(
            text = timestamp.toLongOrNull()?.let { getTimeAgo(it, context) } ?: "",
            modifier = Modifier
                .padding(start = 2.dp),
            color = GrayBC,
            fontSize = 10.sp,
            fontWeight = FontWeight(600),
            fontFamily = montserrat
        )
    }
}
