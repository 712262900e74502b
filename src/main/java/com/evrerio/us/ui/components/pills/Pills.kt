/*
 * Builds Jetpack Compose pill-shaped buttons and labels: most variants are Rows with 20dp rounded
 * corners and a fixed height, each holding styled Text. Colour wrappers such as
 * PurplePillWhiteText and GreyPillBlackText only choose colours and pass everything to the styled
 * Pill overload, and the selection-aware Pill overload picks between those two wrappers. PillGroup
 * turns a list of PillElement into such pills with dividers between them and reports taps through
 * onSelect. Selection is not stored here: the highlight comes only from the caller's
 * selectedIndex, so the caller must recompose with a new index to move it.
 */
package com.evrerio.us.ui.components.pills

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.Monserrat_medium
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.ui.PillElement
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.Yellow45

/**
 * Shows most pill variants stacked top to bottom with 5dp gaps, using sample labels and empty
 * click handlers.
 */
@Preview(showBackground = true)
@Composable
fun PillPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PurplePillWhiteText(text = "Open")
        Spacer(Modifier.height(5.dp))
        GreyPillBlackText(text = "Settled", enabled = false)
        Spacer(Modifier.height(5.dp))
        GreenPillBoldText("$5,000")
        Spacer(Modifier.height(5.dp))
        FreePlayPill("ENTRY TICKET", "+10", GrayE4, WannaGreen)
        Spacer(Modifier.height(5.dp))
        ConfirmPillButton(onClick = { })
        Spacer(Modifier.height(5.dp))
        ChipPreview()
        Spacer(Modifier.height(5.dp))
        ConfirmOkButtonDisabled()
        Spacer(Modifier.height(5.dp))
        TryAgainPill()
    }
}

/**
 * Overload picked by the selected flag, which the styled overload lacks. A selected pill gets an
 * empty handler, so tapping the current choice never calls onClick. The enabled flag is used only
 * on the unselected path.
 */
@Composable
fun Pill(text: String, selected: Boolean, enabled: Boolean = true, onClick: (() ->
Unit)?) {
    Box (contentAlignment = Alignment.TopStart)
    {
        // When onClick is null, the grey branch still receives a lambda, but safe invocation makes
        // the tap a no-op.
        if (selected) PurplePillWhiteText(text = text, onClick = { })
        else GreyPillBlackText(text = text, enabled = enabled) { onClick?.invoke() }
    }
}

/**
 * Purple background with white text; the click handler is forwarded unchanged.
 */
@Composable
fun PurplePillWhiteText (modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    Pill(modifier = modifier, text = text, backgroundColor = PurpleB0, textColor = White, onClick = onClick)
}

/**
 * Grey pill whose text colour and click behaviour depend on enabled.
 */
@Composable
fun GreyPillBlackText (modifier: Modifier = Modifier, text: String, enabled: Boolean = true,
                       onClick: (() -> Unit)? = null) {
    // A disabled pill keeps the same GrayE4 background; only the text turns lighter (GrayBC
    // instead of Black28).
    val color = if (enabled) Black28 else GrayBC
    Pill(modifier = modifier, text = text, backgroundColor = GrayE4, textColor = color) {
        // The wrapper lambda is always handed to Pill, so a disabled pill still receives taps, but
        // they never reach the caller's onClick.
        if (enabled)
            onClick?.invoke()
    }
}

/**
 * Delegates to PillCookie, so it has that pill's fixed 87dp width and bold condensed font rather
 * than the plain Pill layout.
 */
@Composable
fun GreenPillBoldText (text: String, onClick: (() -> Unit)? = null) {
    PillCookie(text = text, backgroundColor = WannaGreen, textColor = White, onClick = onClick)
}

/**
 * With showOk true the label is the "ok" string, otherwise "confirm_picks"; both come from the
 * core module's resources, not this module's R.
 */
@Composable
fun ConfirmPillButton(showOk: Boolean = false, onClick: (() -> Unit)?) {
    val state = remember {mutableStateOf(false)}
    ArrowPill(
        text = stringResource(id = if (showOk) com.evrerio.us.core.R.string.ok else com.evrerio.us.core.R.string.confirm_picks),
        backgroundColor = Yellow45, textColor = Color.Black) {
        onClick?.invoke()
    }
}

/**
 * Shares the ok label with ConfirmPillButton but uses grey colours. Its empty handler means taps
 * are accepted and ignored.
 */
@Composable
fun ConfirmOkButtonDisabled() {
    ArrowPill(
        text = stringResource(id = com.evrerio.us.core.R.string.ok),
        backgroundColor = GrayE4, textColor = Gray88) { }
}

/**
 * Plain pill: 35dp tall, with width taken from the text plus 16dp horizontal padding unless the
 * caller's modifier sets one. The caller's modifier comes first in the chain, so size or offset
 * set there is applied before the fixed height and background.
 */
@Composable
fun Pill (modifier: Modifier = Modifier, text: String, backgroundColor: Color, textColor: Color, onClick: (() -> Unit)? = null) {
    // Modifier order matters: the background fills the whole 35dp shape, but click comes after
    // padding, so it applies to the area inside the padding.
    Row(
        modifier = modifier
            .height(35.dp)
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 8.dp)
            .click { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A single 12sp semi-bold (weight 600) Montserrat label; spacedBy(4dp) only matters if
        // more children are added to the Row.
        Text(
            text = text,
            style = TextStyle(
                color = textColor, fontSize = 12.sp, fontWeight = FontWeight(600),
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * Fixed 150x40dp button with a start-aligned label and an arrow at the end. Clicks go through
 * clickableOnce rather than the click modifier used by Pill.
 */
@Composable
fun ArrowPill(text: String, backgroundColor: Color, textColor: Color,
              onClick: (() -> Unit)? = null) {
    // The 8dp start and 4dp end padding insets the constraint parent, so "parent" edges below
    // refer to the padded area.
    ConstraintLayout(
        modifier = Modifier
            .width(150.dp)
            .height(40.dp)
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .padding(
                start = 8.dp,
                top = 0.dp,
                end = 4.dp,
                bottom = 0.dp
            )
            .clickableOnce { onClick?.invoke() }
    ) {
        // References tie the label and the icon to their constraints inside this layout.
        val txt = createRef()
        val icon = createRef()
        Text(
            text = text,
            modifier = Modifier
                .constrainAs(txt) {
                    // The label is vertically centred and pinned to the start. Its 17dp end
                    // padding keeps a long label clear of the arrow, which sits across the end
                    // edge.
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start)
                }
                .padding(end = 17.dp),
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                textAlign = TextAlign.Center,
            )
        )

        // The arrow is tinted Black28 whatever textColor is, so it does not follow the label
        // colour on light or disabled backgrounds.
        Image(
            painter = painterResource(id = R.drawable.arrow_forward_white),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            modifier = Modifier
                .padding(1.dp)
                .width(22.dp)
                .height(22.dp)
                .constrainAs(icon) {
                    // centerAround places the icon's centre on the parent's end edge, so about
                    // half of the 22dp icon extends past the padded area into the 4dp end padding
                    // and beyond.
                    centerAround(parent.end)
                },
            colorFilter = ColorFilter.tint(Black28)
        )
    }
}

/**
 * Fixed 87x35dp pill with a 16sp extra-bold condensed label. Unlike PillCookie it uses the
 * standard clickable modifier and asymmetric 10dp/3dp padding.
 */
@Composable
fun PillBold (text: String, backgroundColor: Color, textColor: Color, onClick: (() -> Unit)?
=null) {
    Row(
        modifier = Modifier
            .height(35.dp)
            .width(87.dp)
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .padding(start = 10.dp, top = 3.dp, end = 10.dp, bottom = 3.dp)
            .clickable {onClick?.invoke()},
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 5.dp, end = 5.dp),
            style = TextStyle(
                color = textColor,
                fontSize = 16.sp, fontWeight = FontWeight.W800,
                fontFamily = Barlow_Condensed_Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Same fixed 87x35dp shape as PillBold, but with 8dp horizontal padding, the project's click
 * modifier and a 14.4sp label. With 8dp padding on each side and 5dp text padding on each side,
 * 61dp remains for the glyphs.
 */
@Composable
fun PillCookie (text: String, backgroundColor: Color, textColor: Color, onClick: (() -> Unit)? =
null) {
    Row(
        modifier = Modifier
            .height(35.dp)
            .width(87.dp)
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .padding(horizontal = 8.dp, vertical = 3.dp)
            .click{onClick?.invoke()},
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 5.dp, end = 5.dp),
            style = TextStyle(
                color = textColor,
                fontSize = 14.4.sp, fontWeight = FontWeight.W800,
                fontFamily = Barlow_Condensed_Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Two-line pill: a ticket-backed amount above a tiny caption. With the fixed 87dp width and 20dp
 * padding on each side, the column gets 47dp, so long captions wrap or clip.
 */
@Composable
fun FreePlayPill (text: String, amount: String, backgroundColor: Color, textColor: Color, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .height(35.dp)
            .width(87.dp)
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .padding(horizontal = 20.dp, vertical = dimensionResource(id =
            R.dimen.vertical_pill))
            .clickable {onClick?.invoke()},
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column (
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // paint draws the ticket drawable stretched (FillBounds) to the amount text's bounds;
            // the inner 5dp/2dp padding makes the drawable slightly larger than the glyphs.
            Text(
                text = amount,
                modifier = Modifier
                    .paint(
                        painterResource(id = R.drawable.ticket),
                        contentScale = ContentScale.FillBounds
                    )
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                style = TextStyle(
                    color = textColor,
                    fontSize = 10.sp, fontWeight = FontWeight.W800,
                    fontFamily = Monserrat_semi_bold,
                    textAlign = TextAlign.Center,
                )
            )
            // The caption is only 6sp, with slight letter spacing; text and amount share
            // textColor.
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 6.sp, fontWeight = FontWeight.W600,
                    fontFamily = Monserrat_medium,
                    letterSpacing = 0.24.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

/**
 * Not clickable-styled by colour: the text is always GrayBC on WhiteF1, and the width wraps the
 * text because no width is set.
 */
@Composable
fun TryAgainPill (text: String = "TRY AGAIN!", onClick: (() -> Unit)? = null) {
    // Same 35dp height and resource-driven vertical padding as FreePlayPill, but with 10dp
    // horizontal padding and a standard clickable.
    Row(
        modifier = Modifier
            .height(35.dp)
            .background(WhiteF1, RoundedCornerShape(20.dp))
            .padding(horizontal = 10.dp, vertical = dimensionResource(id =
            R.dimen.vertical_pill))
            .clickable {onClick?.invoke()},
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column (
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            Text(
                text = text,
                style = TextStyle(
                    color = GrayBC, fontSize = 16.sp, fontWeight = FontWeight.W700,
                    fontFamily = Barlow_Condensed_Bold, letterSpacing = 0.32.sp, lineHeight = 24.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

/**
 * Lays items out left to right, each preceded by a 5dp spacer. Separator elements become thin
 * dividers; all others become selection-aware pills. When interactive is false, taps are accepted
 * but onSelect is never called.
 */
@Composable
fun PillGroup(items: List<PillElement>, selectedIndex: Int = 0, interactive: Boolean, onSelect: ((PillElement) -> Unit)?) {
    // items must contain selectedIndex: an empty list or an out-of-range index throws
    // IndexOutOfBoundsException before anything is drawn.
    var selected = items[selectedIndex]
    Row(modifier = Modifier
        .selectableGroup()
        .height(40.dp)
        .fillMaxWidth()
        .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically)
    {
        // Dividers still take an index, so selectedIndex counts separators; for example, with [A,
        // separator, B], selecting B needs index 2.
        items.forEachIndexed { index, el ->
            Spacer(Modifier.width(5.dp))
            // Separators ignore text, enabled state and selection; the 1dp divider fills the row
            // height minus 5dp top and bottom padding.
            if (el.isSeparator) {
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .padding(top = 5.dp, bottom = 5.dp))
            } else
                Pill(
                    text = el.text, selected = index == selectedIndex,
                    enabled = el.isEnabled
                ) {
                    // Only unselected, enabled pills reach here, because the selected branch of
                    // Pill swallows taps and GreyPillBlackText drops them when disabled; so
                    // onSelect fires only for a different, enabled element.
                    if (interactive) {
                        selected = el
                        onSelect?.invoke(selected)
                    }
                }
        }
    }
}
