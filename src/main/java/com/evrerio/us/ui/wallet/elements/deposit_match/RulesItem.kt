/*
 * Draws one bulleted rule line in a Row: a bullet, then the caller's text, both in the same gray
 * 14 sp Montserrat style.
 */
package com.evrerio.us.ui.wallet.elements.deposit_match

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Gray55

/**
 * The bullet and styling are fixed, so callers only choose the text, and stacked items line up
 * identically.
 */
@Composable
fun RulesItem(text: String) {
    // The 8 dp bottom padding spaces consecutive items, the 16 dp end padding keeps wrapped text
    // off the right edge, and top alignment keeps the bullet level with the first line when the
    // rule wraps.
    Row(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Bullet item
        Text(
            text = "• ",
            modifier = Modifier.padding(start = 0.dp),
            color = Gray55,
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = montserrat,
            textAlign = TextAlign.Start
        )

        // Rule item
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            color = Gray55,
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = montserrat,
            textAlign = TextAlign.Start
        )

    }
}
