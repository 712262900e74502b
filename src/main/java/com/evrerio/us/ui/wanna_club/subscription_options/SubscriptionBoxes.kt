/*
 * Building blocks of the subscription options screen. One is a vertically scrolling column that
 * stacks perks, options and the button. Two are square pads that each round a single top corner.
 * Two are label badges that both draw through one private LabelBox style.
 */
package com.evrerio.us.ui.wanna_club.subscription_options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.montserrat

// Body of the subscription options screen: perks, the two terms and the subscribe button
@Composable
fun WannaClubSubscriptionView() {
    // verticalScroll lets the content grow past the screen height; rememberScrollState keeps the
    // position across recompositions.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        WannaClubPerks()
        WannaClubSubscriptionOptions()
        GoldenButton()
    }
}

// Rounded corner pads on the top row of a subscription option card
@Composable
fun PadTopTextRoundOne(parentCornerRadius: Dp, color: Color) {
    // A square of side parentCornerRadius whose top-start corner is rounded by that same radius,
    // giving a quarter-circle fill; e.g. 12.dp gives a 12×12 box with a 12.dp curve. topStart
    // follows layout direction, so in right-to-left layouts it is the top-right corner.
    Box(
        modifier = Modifier
            .size(parentCornerRadius)
            .background(color, RoundedCornerShape(topStart = parentCornerRadius))
    )
}

@Composable
fun PadTopTextRoundTwo(parentCornerRadius: Dp, color: Color) {
    // Mirror of PadTopTextRoundOne, rounding the top-end corner instead.
    Box(
        modifier = Modifier
            .size(parentCornerRadius)
            .background(color, RoundedCornerShape(topEnd = parentCornerRadius))
    )
}

@Composable
fun TotalWorthBox(text: String, bgColor: Color, textColor: Color) {
    // TotalWorthBox and EasyBox differ only in name; both pass their arguments unchanged to
    // LabelBox.
    LabelBox(text, bgColor, textColor)
}

@Composable
fun EasyBox(text: String, bgColor: Color, textColor: Color) {
    LabelBox(text, bgColor, textColor)
}

@Composable
private fun LabelBox(text: String, bgColor: Color, textColor: Color) {
    // Background comes before padding, so the 4.dp rounded fill also covers the 8.dp and 4.dp
    // padding around the text.
    Box(
        modifier = Modifier
            .background(bgColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // FontWeight(600) is the SemiBold weight, here at 10.sp.
        Text(
            text = text,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight(600),
                color = textColor,
                fontFamily = montserrat,
            )
        )
    }
}
