/*
 * Draws two pick-card pieces in Compose: a tappable pill with an uppercase header above it, and a
 * two-line text label. The pill's colors come from the BetOptions selection and disable flags and
 * the holder's error state. A tap hands the option's current selection to the caller and changes
 * nothing here. The label cuts one string into a top line and a subtitle before drawing them.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.response.BetOptions
import com.evrerio.us.ui.components.utils.clickPillBet
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.Yellow45
import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

/**
 * Colors are worked out on each composition from optionPoint and holder. A null optionPoint draws
 * as unselected and enabled but ignores taps.
 */
@Composable
fun PickSelectableItem(
    modifier: Modifier,
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    around: String,
    left: String,
    optionPoint: BetOptions?,
    isExpanded: Boolean = false,
    onClick: ((Boolean) -> Unit)? = null,
) {
    // A missing option or missing flag counts as neither disabled nor selected.
    val disabled = optionPoint?.disable ?: false
    val selectedOption = optionPoint?.selectedOption ?: false

    var textColor: Color = Black28
    var headerColor: Color = Black28
    // The `.also` binds only to WhiteF1, so the gray override runs only in the unselected branch.
    // A selected pill keeps Black28 text on Yellow45 even when disabled, or gets WhiteF1 text on
    // Red2E when the holder is in its error state.
    val color =
        if (selectedOption && holder.errorState) Red2E.also { textColor = WhiteF1 }
        else if (selectedOption && !holder.errorState) Yellow45
        else WhiteF1
            .also {
                // In this branch selectedOption is always false, so the test reduces to disabled
                // || isExpanded. For example, an unselected, enabled, expanded pill gets a gray
                // header and gray text on WhiteF1.
                if (disabled || !selectedOption == isExpanded) {
                    headerColor = Gray88
                    textColor = Gray88
                }
            }
    // Passes the selection as it was before the tap, so the caller must flip it. Taps on a
    // disabled or missing option are dropped.
    val onClickAction = {
        if (!disabled && optionPoint != null) {
            onClick?.invoke(optionPoint.selectedOption)
        }
    }
    val clickModifier = modifier.clickPillBet(onClickAction)
    Column(
        modifier = clickModifier,
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top Text
        Text(
            text = around.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = headerColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat,
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(modifier = Modifier.height(3.dp))
        // The row is fixed at 26dp high, so this padding only changes the room for the text: 24dp
        // when expanded, 18dp when collapsed.
        val paddingValue = if (isExpanded) 1.dp else 4.dp
        // Actual Button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp)
                .background(color, RoundedCornerShape(6.dp))
                .padding(start = 16.dp, top = paddingValue, end = 16.dp, bottom = paddingValue),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Button Text
            Text(
                text = left.uppercase(),
                style = TextStyle(
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    letterSpacing = 0.6.sp,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}

/**
 * Stacks the two parts of bottomText toward the bottom of the space the modifier gives, then adds
 * a gap whose height depends on isLarge.
 */
@Composable
fun PickTextItem(
    modifier: Modifier,
    bottomText: String,
    isLarge: Boolean,
    hideSubtext: Boolean = false,
) {
    // A caret wins over a space as the separator, and only the first and last pieces are kept.
    // "3.5^Total Points" gives "3.5" and "Total Points", while "Over 3.5 pts" gives "Over" and
    // "pts". With no separator, both lines show the whole string.
    val split = if (bottomText.contains("^"))
        Pair(bottomText.split("^").first(), bottomText.split("^").last())
    else
        Pair(bottomText.split(" ").first(), bottomText.split(" ").last())
    val topText = split.first
    val bottomSubtitleText = split.second
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.fillMaxWidth())
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Center Text
            Text(
                text = topText.uppercase(),
                style = TextStyle(
                    color = Black28,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                ),
            )
            // hideSubtext removes only the second line; the top line and the bottom gap stay.
            if (!hideSubtext) {
                Text(
                    text = bottomSubtitleText.uppercase(),
                    style = TextStyle(
                        color = Black28,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
        // The gap is 9.5dp for large cards and 4.5dp otherwise.
        Spacer(modifier = Modifier.height(if (isLarge) 9.5.dp else 4.5.dp))
    }
}
