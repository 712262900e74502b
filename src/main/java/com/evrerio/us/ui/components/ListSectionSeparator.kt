/*
 * Draws three kinds of list section header with Compose: a bold title with an underlined label
 * from R.string.clear_all, the same title alone, and a calendar-icon row with a caption. Each is a
 * stateless Row with fixed colors, fonts and sizes, so callers pass only text and a size flag. The
 * preview stacks all three.
 */
package com.evrerio.us.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleB0

@Preview
@Composable
fun SectionSeparatorPreview() {
    // Stacks the headers 10dp apart from the top so their spacing and alignment can be compared in
    // the preview.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top), horizontalAlignment = Alignment.Start) {
        SectionSeparatorSearch("Popular")
        SimpleSectionSeparatorSearch("Popular")
        WeekSeparator()
    }
}

@Composable
fun SectionSeparatorSearch(title: String) = Row(modifier = Modifier.padding(5.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
    // weight(1f) gives the title all the width left after the label is measured. This keeps the
    // label against the right edge, and a long title wraps instead of pushing the label off the
    // row.
    Text(
        modifier = Modifier
            .padding(start = 5.dp)
            .weight(1f),
        text = title,
        style = TextStyle(
            color = Gray55,
            fontWeight = FontWeight.ExtraBold,
            fontSize = 14.sp,
            fontFamily = Monserrat_bold
        )
    )

    // This label has no weight, so the Row measures it at its natural width before the title takes
    // the rest.
    Text(
        text = stringResource(R.string.clear_all),
        style = TextStyle(
            color = PurpleB0,
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            fontFamily = Monserrat_semi_bold,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
    )
}

@Composable
fun SimpleSectionSeparatorSearch(title: String) = Row(
    modifier = Modifier.padding(5.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
) {
    // With no sibling, the weighted title fills the whole padded row.
    Text(
        modifier = Modifier
            .padding(start = 5.dp)
            .weight(1f),
        text = title,
        style = TextStyle(
            color = Gray55,
            fontWeight = FontWeight.ExtraBold,
            fontSize = 14.sp,
            fontFamily = Monserrat_bold
        )
    )
}

/**
 * With the default title of "", only the icon shows. isSmall packs the icon and text to the left
 * with 12sp text. Otherwise they are centered with an 8dp gap and 15sp text.
 */
@Composable
fun WeekSeparator(title: String = "", isSmall: Boolean = false) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
    horizontalArrangement = if (isSmall) Arrangement.Absolute.Left else Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    verticalAlignment = Alignment.CenterVertically
) {
    Image(
        modifier = Modifier.fillMaxHeight(),
        painter = painterResource(com.evrerio.us.R.drawable.calendar_icon),
        contentDescription = "icon"
    )
    // Arrangement.Absolute.Left adds no gap, so this Spacer gives the small layout the same 8dp
    // gap that spacedBy(8.dp) gives the large one.
    if (isSmall) Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = title,
        style = TextStyle(
            color = Gray88,
            fontSize = if (isSmall) 12.sp else 15.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = .5.sp,
            fontFamily = montserrat,
        )
    )
}
