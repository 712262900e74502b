/*
 * Draws a full-width, 56 dp white bar with a back control at its start, made of an arrow icon and
 * a "Back" label. Tapping the control calls popBack on the current Android context.
 */
package com.evrerio.us.ui.components.bars

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.popBack
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.White

// Screen top bar with a back button
@Composable
fun ScreenHeader() {
    // Read here during composition because the click lambda runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(White)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Only this row reacts to taps, so touches on the empty rest of the bar do nothing.
        Row(Modifier.click { context.popBack() }, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_left_create_arrow),
                contentDescription = "back",
                modifier = Modifier
                    .size(24.dp)
            )
            // The 12 sp label sits beside the 24 dp icon, and the row centres both vertically.
            Text("Back", color = Black28, fontSize = 12.sp)
        }
    }
}
