/*
 * Draws a one-line header strip on a gradient for a contest. The contest name sits on the left,
 * and custom text, parsed as HTML, is right-aligned when present. The two parts split the row by
 * weight, about 64% for the name and 36% for the custom-text slot (1 against 0.57 of 1.57).
 */
package com.evrerio.us.ui.components.cards.contest

import android.text.SpannableStringBuilder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.response.ParlayContest
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.White
import com.evrerio.us.utils.toAnnotatedString

@Composable
fun MidCard(contest: ParlayContest = ParlayContest()) {
    // The fixed 32dp height minus 4dp of top and bottom padding leaves 24dp for the 12sp
    // single-line texts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(HeaderGradient)
            .height(32.dp)
            .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Capped at one line with no overflow setting, so a long name is clipped rather than
        // ellipsized.
        Text(
            modifier = Modifier
                .weight(1f),
            text = contest.name,
            style = TextStyle(
                color = White,
                fontSize = 12.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight.W800,
                textAlign = TextAlign.Start,
            ),
            maxLines = 1
        )
        Row(
            modifier = Modifier
                .weight(0.57f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty customText skips the text, but the weighted slot still keeps its
            // width.
            if (contest.customText?.isNotEmpty() == true) {
                val text = contest.customText ?: ""
                val html = SpannableStringBuilder(text).toString()
                // Compact mode turns HTML tags into styled spans, which then go through
                // toAnnotatedString for use by the Compose Text.
                val content = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotatedString()
                // Unlike the name, long custom text ends in an ellipsis.
                Text(
                    text = content,
                    style = TextStyle(
                        color = White,
                        fontSize = 12.sp,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Right,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
