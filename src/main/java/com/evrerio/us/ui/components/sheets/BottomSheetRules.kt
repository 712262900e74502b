/*
 * Shows a full-height modal bottom sheet listing rules, each with an optional icon, a title and a
 * body, followed by optional extra text and a confirm button, and also offers a helper that
 * renders an HTML string inside a classic TextView. Swiping the sheet down, tapping outside or
 * pressing back goes to onDismiss, while the close image, the close label and the confirm button
 * all go to onActionClick. The sheet never hides itself, so the caller must stop composing it for
 * it to close. The two composables share no state.
 */
package com.evrerio.us.ui.components.sheets

import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.evrerio.us.R
import com.evrerio.us.core.R as CoreR
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.response.Rules
import com.evrerio.us.ui.components.utils.asyncPainter
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import kotlinx.coroutines.launch

@Composable
fun BottomSheetRules(rules: List<Rules>? = null, additionalInformation: String? = null, onDismiss: (() -> Unit)? = null, onActionClick: (() -> Unit)? = null) {
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the sheet opens straight to full expansion and never
    // rests at a half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

    // The default grip is replaced by the close image, so the top edge has no drag bar. Only the
    // system dismiss gestures reach onDismissRequest.
    ModalBottomSheet(onDismissRequest = { onDismiss?.invoke() }, sheetState = sheetState, shape = shape, dragHandle = {
        Image(painter = painterResource(id = R.drawable.close_dialog),
            contentDescription = "close",
            Modifier
                .padding(top = 8.dp)
                .click { coroutineScope.launch { onActionClick?.invoke() } })
    }) {

        Column(Modifier) {
            Row(Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text(text = stringResource(id = CoreR.string.txt_rules).uppercase(), Modifier.weight(1f), color = Gray55, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = montserrat, letterSpacing = 1.2.sp, textAlign = TextAlign.Start)
                // The label and the arrow form one click target, which calls onActionClick just
                // like the handle image and the confirm button.
                Row(Modifier.click { coroutineScope.launch { onActionClick?.invoke() } }, verticalAlignment = Alignment.CenterVertically) {
                    Text("Close", color = Gray55, fontSize = 12.sp)
                    Image(painter = painterResource(id = R.drawable.close_arrow), contentDescription = stringResource(id = CoreR.string.wanna), Modifier
                        .padding(start = 5.dp, end = 16.dp)
                        .size(30.dp), colorFilter = ColorFilter.tint(Gray55))
                }
            }

            Divider(Modifier.padding(), GrayE4, thickness = 1.dp)

            Spacer(modifier = Modifier.height(10.dp))

            // Each rule adds a row with a divider below it. A null or empty list leaves nothing
            // between the header divider and the closing divider. The lambda parameter shadows the
            // list name, so inside the loop rules refers to a single item.
            rules?.forEach { rules ->
                Row(Modifier, verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // When iconImage is null, both the icon and its 16dp spacer are skipped. The
                    // text then starts 16dp from the edge instead of 58dp (16 + 26 + 16).
                    rules.iconImage?.let {
                        Spacer(modifier = Modifier.width(16.dp))
                        Image(painter = asyncPainter(it), contentDescription = stringResource(id = CoreR.string.wanna), Modifier.size(26.dp))
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    Column(Modifier.padding(end = 8.dp)) {
                        // A null title or body is shown as an empty string. Its line and the 5dp
                        // spacer still take up space in the row.
                        Text(text = rules.title ?: "", Modifier, color = Black28, fontSize = 16.sp, fontWeight = FontWeight.W800, fontFamily = montserrat, textAlign = TextAlign.Center)
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(text = rules.body ?: "", Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp), color = Gray55, fontSize = 14.sp, fontWeight = FontWeight.W600, fontFamily = montserrat, textAlign = TextAlign.Start)
                    }
                }

                Divider(Modifier.padding(top = 8.dp, bottom = 8.dp), GrayE4, thickness = 1.dp)
            }
            // The text block is added only for non-null input. It reads the outer parameter, which
            // holds the same value as it.
            additionalInformation?.let {
                Column(Modifier.fillMaxWidth()) {
                    Text(text = additionalInformation, Modifier.fillMaxWidth(), color = Gray55, fontSize = 14.sp, fontWeight = FontWeight.W600, fontFamily = montserrat, textAlign = TextAlign.Center)
                }
            }

            // This divider is always drawn, even when there are no rules and no extra text.
            Divider(Modifier.padding(top = 8.dp, bottom = 16.dp), GrayE4, thickness = 1.dp)

            // Padding comes before click, so the 16dp side margins are not part of the tap area.
            Row(Modifier
                .padding(horizontal = 16.dp)
                .click { onActionClick?.invoke() }, verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // The background is set before the vertical padding, so the purple pill also
                // covers the 12dp above and below the label.
                Text(
                    text = stringResource(CoreR.string.got_it),
                    Modifier
                        .background(PurpleB0, RoundedCornerShape(30.dp))
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
            InsetSeparator()
        }
    }
}

/**
 * A null html composes nothing. FROM_HTML_MODE_COMPACT separates block elements with a single line
 * break. The text is set inside factory, which runs when the view is created.
 */
@Composable
fun HtmlTextView(html: String?) {
    html?.let {
        val context = LocalContext.current
        val text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
        AndroidView(factory = {
            TextView(context).apply {
                this.text = text
            }
        })
    }
}
