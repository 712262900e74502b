/*
 * Draws a small label as a rounded box: a Row with a 1dp border and a filled background, both with
 * 4dp corners, holding one centered Text whose color matches the border. The preview renders a
 * single pill inside a Column with the two imported theme colors.
 */
package com.evrerio.us.ui.components.pills

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Green1A_5B
import com.evrerio.us.ui.resources.WannaGreen

@Composable
@Preview
fun SquarePillPreview() {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SquarePill(
            "", WannaGreen, Green1A_5B
        )
    }
}

/**
 * The color argument sets both the border and the text color. The backgroundColor argument only
 * sets the fill behind them.
 */
@Composable
fun SquarePill(textPill: String, color: Color, backgroundColor: Color) {
    // Padding comes last in the chain, so it sits inside the border and fill. With the fixed 19dp
    // height, 2dp top and bottom padding leave 15dp for the 12sp text line.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp, color = color, shape = RoundedCornerShape(4.dp)
            )
            .wrapContentWidth()
            .height(19.dp)
            .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
            .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically

    ) {
        // FontWeight(600) is the semibold step of the numeric weight scale, drawn in the
        // montserrat family.
        Text(
            text = textPill,
            style = TextStyle(
                color = color,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        )
    }

}
