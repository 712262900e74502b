/*
 * Draws a section heading: a thin green bar followed by the title in uppercase gray text, with a
 * small gap underneath, stacked in a column.
 */
package com.evrerio.us.ui.components.customs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Green22
import com.evrerio.us.ui.resources.Gray88

/**
 * The caller may pass a title in any case, because it is always shown in capitals.
 */
@Composable
fun Instructions(
    title: String = "win A parlay and make it to the leaderboard",
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Spacing of 0.dp means only the explicit spacers and padding set the gaps, so the text
        // starts 7 + 2.5 + 1 + 8 = 18.5dp from the left edge.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start)
        ) {

            // This 7dp spacer indents the bar itself from the left edge.
            Spacer(Modifier.width(7.dp))

            // Thin rounded accent bar in front of the title
            Box(
                modifier = Modifier
                    .background(
                        color = Green22,
                        shape = RoundedCornerShape(40.dp)
                    )
                    .width(2.5.dp)
                    .height(18.dp)
            )

            // The 1dp spacer plus the text's 8dp start padding put 9dp between bar and text.
            Spacer(Modifier.width(1.dp))

            // uppercase() is locale-independent, so the default title becomes "WIN A PARLAY AND
            // MAKE IT TO THE LEADERBOARD".
            Text(
                text = title.uppercase(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(600),
                    color = Gray88,
                    letterSpacing = 0.5.sp
                ),
                modifier = Modifier.padding(
                    horizontal = 8.dp
                ),
                textAlign = TextAlign.Start,
            )
        }

        // Leaves 6dp below the heading before whatever the caller places next.
        Spacer(Modifier.height(6.dp))
    }

}
