/*
 * Copies the plain text of a Spanned into an AnnotatedString and re-applies, at the same offsets,
 * the spans Compose can express: bold, italic and bold-italic style spans, underline and
 * foreground colour. Other span types add nothing, and neither do style spans with other style
 * values.
 */
package com.evrerio.us.utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** Converts HTML text (HtmlCompat.fromHtml) into an AnnotatedString for Compose Text. */
fun Spanned.toAnnotatedString(): AnnotatedString {
    val spanned = this
    return buildAnnotatedString {
        // The text goes in first, so offsets taken from the Spanned index the same characters in
        // the builder.
        append(spanned.toString())
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // A ForegroundColorSpan's colour is an ARGB int, which Color(Int) reads the same way,
            // e.g. 0xFFFF0000 stays opaque red.
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end
                    )
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            }
        }
    }
}
