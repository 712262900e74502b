/*
 * Builds the Compose pieces used for this app's bottom sheets: gradient headers with a close icon
 * or a Back control, a white sheet body with an optional title, image, text, slots and a purple
 * pill button, and two modal insufficient-funds sheets. The modal sheets rebuild the same look
 * (grey centred text, light divider, pill button, underlined Not now link) themselves instead of
 * calling SheetBody. One sheet takes a cost string and fixed resource texts; the other shows each
 * section only when the matching ErrorData field is non-null. The composables share no state, and
 * most actions leave through nullable callbacks called with safe calls, so a missing callback
 * makes the tap do nothing.
 */
package com.evrerio.us.ui.components.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.context.popBackStack
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.response.ErrorData
import com.evrerio.us.ui.components.cards.bottomplaceparlay.CostItem
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.gradientBottom
import com.evrerio.us.ui.resources.PurpleB0

/**
 * Stacks the header, the body and the Not now link in a plain Column with no modal sheet, so the
 * three parts can be checked together in the preview pane.
 */
@Preview
@Composable
fun BottomSheetPreview() {
    // A non-null painter is needed here only so that SheetBody shows its image.
    val painter = painterResource(id = R.drawable.money_bag)
    val buttonText = stringResource(id = com.evrerio.us.core.R.string.see_results)
    Column {
        // Called with its defaults, so the preview shows the CHAMPIONSHIP SETTLED title.
        BottomSheetHeader()
        // The pieces of bottomText join into one sentence; the curly apostrophes are kept as
        // typed.
        SheetBody(
            title = "You’re good!",
            painter = painter,
            bottomText = "Enjoy this one tonight. But tomorrow, get ready to go back to work. " +
                    "Don" + "’t let " + "‘em say it was just luck. ",
            buttonText = buttonText
        )
        NotNowItem(onClick = {})
    }
}

/**
 * The modifier parameter is applied only to the close icon and not to the Row, so anything a
 * caller adds to it, such as a click handler, attaches to the icon alone.
 */
@Composable
fun BottomSheetHeader(modifier: Modifier = Modifier, title: String = "Championship settled") {
    // The gradient is drawn before the padding, so it fills the padded area too; the end padding
    // is zero because the icon carries its own 16dp end padding.
    Row(
        modifier =
        Modifier.background(gradientBottom)
            .fillMaxWidth()
            .padding(start = 20.dp, end = 0.dp, top = 31.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // uppercase() in Kotlin is locale-invariant, so "Championship settled" always renders as
        // CHAMPIONSHIP SETTLED; weight(1f) gives the text all width left after the icon, which
        // keeps the icon at the right edge even for long titles.
        Text(
            text = title.uppercase(),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.white),
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = montserrat,
            textAlign = TextAlign.Start
        )
        Image(
            painter = painterResource(id = R.drawable.close_icon),
            contentDescription = stringResource(id = com.evrerio.us.core.R.string.wanna),
            modifier = modifier.padding(start = 5.dp, end = 16.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}

/**
 * Unlike BottomSheetHeader, this header has a fixed 56dp height with vertically centred content,
 * and its gradient can be replaced through brush.
 */
@Composable
fun HeaderUpdatedSmall(
    title: String = "Championship settled",
    brush: Brush = gradientBottom,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier =
        Modifier.background(brush = brush)
            .fillMaxWidth()
            .height(56.dp)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this inner Row, the arrow plus the Back label, reacts to taps; with a null onClick
        // the safe call does nothing, and the title beside it never reacts.
        Row(Modifier.click { onClick?.invoke() }, verticalAlignment = Alignment.CenterVertically) {
            Image(
                modifier = Modifier.padding(start = 0.dp, end = 16.dp),
                painter = painterResource(id = R.drawable.ic_left_create_arrow),
                contentDescription = stringResource(id = com.evrerio.us.core.R.string.wanna),
                colorFilter = ColorFilter.tint(Color.White),
            )
            Text("Back", color = Color.White, fontSize = 12.sp)
        }
        // Takes the width left after the Back control, so the title starts right after it rather
        // than being centred across the whole header.
        Text(
            text = title.uppercase(),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.white),
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = montserrat,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Each part is optional: an empty title or empty bottomText is skipped, a null painter hides the
 * image, and the two slots render only when supplied. The divider, the button and the spacing at
 * top and bottom are always drawn.
 */
@Composable
fun SheetBody(
    title: String,
    painter: Painter? = null,
    bottomText: String,
    buttonText: String,
    bottomContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.background(color = Color.White).padding(bottom = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This top gap stays even when the title is empty, so the first visible item never touches
        // the header.
        Spacer(modifier = Modifier.height(16.dp))
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color(0xFF555555),
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
        }
        // The image is always the money bag; the painter only decides whether it is shown
        painter?.let {
            Image(
                modifier = Modifier.width(115.63042.dp).height(125.dp).padding(vertical = 8.dp),
                painter = painterResource(id = R.drawable.money_bag),
                contentDescription = stringResource(id = com.evrerio.us.core.R.string.wanna)
            )
        }
        // The extra 10dp gap appears only when there is body text and no title. For example, title
        // "" with bottomText "Try again" gives 16dp, the text, then 10dp before any bottomContent.
        if (bottomText.isNotEmpty()) {
            Text(
                text = bottomText,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color(0xFF555555),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
            if (title.isEmpty()) Spacer(modifier = Modifier.height(10.dp))
        }
        // bottomContent goes between the text and the divider, and footerContent between the
        // divider and the button.
        bottomContent?.invoke()
        Divider(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            thickness = 1.dp,
            color = Color(0xFFE4E4E4)
        )
        footerContent?.invoke()
        // The outer Row holds the 16dp side margins; the inner Row draws the 40dp pill, which has
        // 20dp corners and so becomes a full capsule.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The click handler comes last in this chain, after the background and inner padding,
            // and calls onButtonClick only if one was passed.
            Row(
                modifier =
                Modifier.fillMaxWidth()
                    .height(40.dp)
                    .background(PurpleB0, RoundedCornerShape(20.dp))
                    .padding(start = 16.dp, end = 16.dp).click { onButtonClick?.invoke() },
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buttonText,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The cost-string variant. Its texts come from string resources, and its Not now link navigates
 * instead of calling onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InsufficientFundsSheetBody(
    cost: String = "0.0",
    onDismiss: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // Read during composition and captured by the Not now lambda below, which needs a Context for
    // popBackStack.
    val context = LocalContext.current
    // skipPartiallyExpanded opens the sheet fully; confirmValueChange returning false rejects
    // every requested state change, so dragging cannot move or hide the sheet. onDismissRequest
    // still reaches onDismiss on a tap outside or on back.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, confirmValueChange = { false }
    )
    // An empty dragHandle removes Material3's default handle, so the white content starts right at
    // the 8dp rounded top.
    ModalBottomSheet(
        onDismissRequest = { onDismiss?.invoke() }, sheetState = sheetState, shape = RoundedCornerShape(8.dp),
        dragHandle = {}
    ) {
        Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
            Column(
                modifier = Modifier.background(color = Color.White).padding(bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = com.evrerio.us.core.R.string.insufficient_funds_text),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = Color(0xFF555555),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center
                )
                HorizontalDivider(
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )
                // The cost row is always shown here, even with the default "0.0".
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CostItem(cost)
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Here the click handler is on the outer Row, not on the pill as in SheetBody, so
                // it covers the full-width row with its 16dp side margins.
                Row(
                    modifier =
                    Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp).click {
                        onButtonClick?.invoke()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier =
                        Modifier.fillMaxWidth()
                            .height(40.dp)
                            .background(PurpleB0, RoundedCornerShape(20.dp))
                            .padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = com.evrerio.us.core.R.string.insufficient_funds_continue),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center
                        )
                        Image(
                            painter = painterResource(id = R.drawable.arrow_forward_white),
                            contentDescription = ""
                        )
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                // Calls popBackStack with Route.HOME on the captured context; onDismiss is not
                // called from this link.
                NotNowItem(onClick = { context.popBackStack(Route.HOME) })
            }
            InsetSeparator()
        }
    }
}


/**
 * An overload with the same name; Kotlin picks it when an ErrorData is passed instead of a cost
 * String.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InsufficientFundsSheetBody(
    data: ErrorData = ErrorData(),
    onDismiss: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // Same sheet rules as the other variant: fully expanded, and dragging cannot change its state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, confirmValueChange = { false }
    )
    // The drag-handle slot holds HeaderUpdated with data.title, using an empty string when the
    // title is null.
    ModalBottomSheet(
        onDismissRequest = { onDismiss?.invoke() }, sheetState = sheetState, shape = RoundedCornerShape(8.dp),
        dragHandle = { HeaderUpdated(data.title ?: "") }
    ) {
        Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
            Column(
                modifier = Modifier.background(color = Color.White).padding(bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each block below is drawn only if its field is non-null. For example, data with
                // description and cta but null cost and alt shows the text and the button, with no
                // divider, cost row or Not now link.
                data.description?.let { desc ->
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = desc,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = Color(0xFF555555),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                }
                // The divider belongs to the cost block, so with a null cost the description runs
                // straight into the button block.
                data.cost?.let { cost ->
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                        thickness = 1.dp,
                        color = Color(0xFFE4E4E4)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        CostItem(cost)
                    }
                }

                // The button label is the cta text itself; the tap goes to onButtonClick and does
                // not pass the label along.
                data.cta?.let { cta ->
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        modifier =
                        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp).click {
                            onButtonClick?.invoke()
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            modifier =
                            Modifier.fillMaxWidth()
                                .height(40.dp)
                                .background(PurpleB0, RoundedCornerShape(20.dp))
                                .padding(start = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = cta,
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = montserrat,
                                textAlign = TextAlign.Center
                            )
                            Image(
                                painter = painterResource(id = R.drawable.arrow_forward_white),
                                contentDescription = ""
                            )
                        }
                    }
                }
                // Only whether alt is non-null matters; the link keeps its default resource text
                // and calls onDismiss, so it closes the same way as a request from outside the
                // sheet.
                data.alt?.let {
                    Spacer(modifier = Modifier.height(5.dp))
                    NotNowItem(onClick = { onDismiss?.invoke() })
                }
            }
            InsetSeparator()
        }
    }
}


/**
 * The default text is resolved from a string resource during composition, so it follows the
 * current locale unless a caller passes its own text.
 */
@Composable
fun NotNowItem(
    text: String = stringResource(id = com.evrerio.us.core.R.string.not_now),
    onClick: (() -> Unit)? = null,
) {
    // The click handler is added after the padding, with a null onClick doing nothing; the white
    // background keeps the link matched to the sheet body above it.
    Row(
        modifier =
        Modifier.fillMaxWidth()
            .background(Color.White)
            .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 15.dp).click { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // FontWeight(600) is the same weight that FontWeight.W600 gives in the other texts of
        // these sheets.
        Text(
            text = text,
            style =
            TextStyle(
                color = PurpleB0,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun InsetSeparator() {
}
