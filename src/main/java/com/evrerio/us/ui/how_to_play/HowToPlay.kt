/*
 * Lays out the how-to-play screen: HowToPlay places a Scaffold whose top bar and content are
 * prebuilt composable lambdas, and PlayItem draws one tappable topic row made of a gray title and
 * a right-arrow icon.
 */
package com.evrerio.us.ui.how_to_play

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88

/** How to play: a list of topics, each opening its in-app popup (see `ComposableSingletons$HowToPlayKt`). */
@Composable
fun HowToPlay() {
    Scaffold(
        topBar = `ComposableSingletons$HowToPlayKt`.lambda_1,
        content = `ComposableSingletons$HowToPlayKt`.lambda_2
    )
}

@Composable
fun PlayItem(text: String, onClick: () -> Unit) {
    // click comes after padding, so taps register only inside the 18 by 10 dp inset and not on the
    // row's padded edges.
    Row(
        modifier = Modifier
            .padding(horizontal = 18.dp, vertical = 10.dp)
            .fillMaxWidth()
            .click { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the arrow leaves free, which keeps the arrow at
        // the row's end even when the title is short.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = Gray55,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = montserrat,
        )
        // The arrow is only decorative: its content description is null, so screen readers read
        // just the title, and it is tinted Gray88.
        Image(
            painter = painterResource(com.evrerio.us.legacy.R.drawable.ic_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Gray88)
        )
    }
}
