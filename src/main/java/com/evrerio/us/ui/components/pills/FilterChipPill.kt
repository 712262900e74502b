/*
 * Builds the pill-shaped chips of a search and filter bar in Jetpack Compose: a static search
 * chip, a search field chip that keeps its own text, a filter chip with an icon loaded from a
 * string and an optional chevron, a selected chip that pairs a white pill with a league label on
 * purple, and a round clear button. Every chip takes an optional onClick that is called through a
 * safe call, so a null handler makes a tap do nothing. Most chips share the WhiteF1 fill and a
 * 16dp rounded shape. The preview stacks all five so their sizes can be compared.
 */
package com.evrerio.us.ui.components.pills

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1

/**
 * Shows every chip in one column 10dp apart; the empty icon strings test layout only, not icon
 * loading.
 */
@Preview
@Composable
fun ChipPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SearchTextFieldChip(onClick = {})
        FilterChip(icon = "", text = "Soccer")
        FilterChipSelected(icon = "", text = "Soccer", league = "NFL")
        ClearFilterChip()
        SearchChip()
    }
}

@Composable
fun SearchChip(onClick: (() -> Unit)? = null) {
    // Background comes before padding, so the fill covers the 20dp side insets. Clickable comes
    // after padding, so it applies to the area inside them. The 25dp height minus 2dp top and
    // bottom leaves 21dp, enough for the 18dp icon.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(25.dp)
            .background(WhiteF1, RoundedCornerShape(16.dp))
            .padding(start = 20.dp, top = 2.dp, end = 20.dp, bottom = 2.dp)
            .clickable { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search_black),
            contentDescription = "icon",
            modifier = Modifier
                .width(18.dp)
                .height(18.dp),
            contentScale = ContentScale.FillBounds,
        )
        // The label is fixed, so callers cannot change it.
        Text("Search", color = Gray55, fontSize = 12.sp)
    }
}

@Composable
fun SearchTextFieldChip(onClick: (() -> Unit)? = null, onTextChanged: ((String) -> Unit)? = null) {
    // The typed text lives only here. It survives recomposition but resets when the chip leaves
    // composition. A caller cannot seed it and only sees it through onTextChanged.
    var state by remember { mutableStateOf("") }
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(40.dp)
            .background(WhiteF1, RoundedCornerShape(16.dp))
            .padding(start = 10.dp, end = 20.dp)
            .clickable { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search_black),
            contentDescription = "icon",
            modifier = Modifier
                .width(18.dp)
                .height(18.dp),
            contentScale = ContentScale.FillBounds,
        )
        // A 1dp-wide, 25dp-tall Divider acts as a vertical bar between the icon and the field.
        Divider(
            modifier = Modifier.width(1.dp).height(25.dp), color = DividerBackground
        )
        // The field is controlled. The new text must be written to state before the callback, or
        // the typed characters would never appear. Inside the 40dp row, fillMaxSize takes the
        // leftover width, and the 8dp top and bottom padding leave 24dp for the single line.
        BasicTextField(
            value = state,
            onValueChange = { newText ->
                state = newText
                onTextChanged?.invoke(newText)
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp, bottom = 8.dp)
                .clip(MaterialTheme.shapes.small),
            singleLine = true,
        )
    }
}

/**
 * When selected is true, which is the default, a trailing chevron is added; false drops it and the
 * pill shrinks to icon and text. Tapping goes through click rather than clickable.
 */
@Composable
fun FilterChip(icon: String, text: String, selected: Boolean = true, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(25.dp)
            .background(WhiteF1, RoundedCornerShape(16.dp))
            .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)
            .click { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = asyncPainter(icon),
            contentDescription = "icon",
            modifier = Modifier
                .width(18.dp)
                .height(18.dp),
            contentScale = ContentScale.FillBounds,
        )
        Text(
            text = text,
            style = TextStyle(
                color = Gray55,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                fontFamily = Monserrat_semi_bold
            )
        )
        // Padding sits before the size, so the chevron takes 18dp plus 1dp on each side, a 20dp
        // footprint. ContentScale.None draws the drawable at its own size. rotate(90f) turns it
        // about its center, and the tint recolors it to Gray55.
        if (selected) {
            Image(
                painter = painterResource(id = R.drawable.chevron_gray),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                modifier = Modifier
                    .padding(1.dp)
                    .width(18.dp)
                    .height(18.dp)
                    .rotate(90f)

                ,colorFilter = ColorFilter.tint(Gray55)
            )
        }
    }
}

/**
 * The outer purple pill has 1dp padding on three sides, which leaves a 1dp purple rim around the
 * inner white pill. Its height is the inner 25dp plus 2dp, so 27dp. The 12dp right padding and
 * 10dp spacing leave room for the league text.
 */
@Composable
fun FilterChipSelected(icon: String, text: String, league: String, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .background(PurpleB0, RoundedCornerShape(16.dp))
            .padding(start = 1.dp, top = 1.dp, end = 12.dp, bottom = 1.dp)
            .click { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(25.dp)
                .background(WhiteF1, RoundedCornerShape(16.dp))
                .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Here the icon and text are tinted PurpleB0 on white, while the league label beside
            // them is white on purple.
            Image(
                painter = asyncPainter(icon),
                contentDescription = "icon",
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp),
                contentScale = ContentScale.FillBounds,

                colorFilter = ColorFilter.tint(PurpleB0)
            )
            Text(
                text = text,
                style = TextStyle(
                    color = PurpleB0,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = Monserrat_semi_bold
                )
            )
        }
        Text(
            text = league,
            style = TextStyle(
                color = White,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                fontFamily = Monserrat_semi_bold
            )
        )

    }
}

/**
 * A 24dp corner radius on a 24dp box is clamped to half the side, so the button is a full circle
 * with a 1dp purple border. The 3dp padding leaves 18dp for the icon, and clickable applies to
 * that inner area.
 */
@Composable
fun ClearFilterChip(onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .border(1.dp, PurpleB0, RoundedCornerShape(24.dp))
            .width(24.dp)
            .height(24.dp)
            .background(WhiteF1, RoundedCornerShape(24.dp))
            .padding(3.dp)
            .clickable { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close drawable is drawn at its own size with ContentScale.None and tinted PurpleB0,
        // so it matches the border.
        Image(
            painter = painterResource(id = R.drawable.close_arrow),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(PurpleB0)
        )
    }
}
