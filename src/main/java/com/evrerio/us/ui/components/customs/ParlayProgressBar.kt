/*
 * Draws an 8dp-high, 140dp-wide rounded bar with a left and a right coloured segment, each sized
 * as a percentage of the width. ParlayProgress picks the three colours from its two flags and
 * passes green and red through as the percentages. CustomProgressBar lays the segments left to
 * right, and any width they leave unused shows the background colour.
 */
package com.evrerio.us.ui.components.customs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.ui.resources.WhiteF1

@Composable
fun ParlayProgress(
    green: Int,
    red: Int,
    pendingIn: Boolean = false,
    isPending: Boolean = false
){
    CustomProgressBar(
        modifier = Modifier
            .height(8.dp),
        width = 140.dp,
        backgroundColor = if (pendingIn) {
            Red2E
        } else {
            WhiteF1
        },
        leftFillColor = if (isPending){
            Red2E
        } else {
            WannaGreen
        },
        rightFillColor = if (isPending){
            WhiteF1
        } else {
            Red2E
        },
        leftPercent = green,
        rightPercent = red
    )
}

@Composable
fun CustomProgressBar(
    modifier: Modifier,
    width: Dp,
    backgroundColor: Color,
    leftFillColor: Color,
    rightFillColor: Color,
    leftPercent: Int,
    rightPercent: Int
) {
    // The caller's modifier is also passed to every child Box, so each segment gets the same 8dp
    // height.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor)
            .width(width),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier
                .background(leftFillColor)
                .width(width * leftPercent / 100f)
        )
        // Thin divider shown only when the right part is partially filled
        if (rightPercent != 0 && rightPercent != 100) {
            // The 1dp divider adds to the segment widths: 30 and 50 give 42 + 1 + 70 = 113dp,
            // which leaves 27dp of background.
            Box(
                modifier
                    .background(WhiteF1)
                    .width(1.dp)
            )
        }
        Box(
            modifier
                .background(rightFillColor)
                .width(width * rightPercent / 100f)
        )
    }
}
