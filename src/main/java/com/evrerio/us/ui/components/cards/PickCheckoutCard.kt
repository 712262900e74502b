/*
 * Renders checkout rows for picked bets in Compose. CheckoutCard wraps a pick in a dashed, tinted
 * frame when selected. For markets whose structure is not "2 Mid List" it adds a header row with a
 * close button, then hands the holder to PickBody. Both header composables read the market name
 * and player text from the PickCardItemViewHolder, and on a tap of the close circle they call a
 * removal method on that holder followed by checkIfAnyMatch. No state is kept here: every colour
 * and label is recomputed from the holder and the flags on each recomposition.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Monserrat_medium
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.response.BetOptions
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Red1A2E
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

/**
 * Draws one checkout entry. Here isSelected only affects the frame colours and what PickBody
 * receives. For "2 Mid List" markets the frame stays transparent even when the pick is selected.
 */
@Composable
fun CheckoutCard(holder: PickCardItemViewHolder = PickCardItemViewHolder(), isSelected : Boolean = true){
    // The dash is sized in pixels, not dp: 2px wide, then a 10px dash and a 10px gap starting at
    // phase 0. So the dash does not scale with screen density.
    val outlinePaint = Stroke(width = 2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
    // These are plain locals, not remembered state, and are rebuilt on every recomposition. They
    // default to transparent, so the outline and tint stay invisible unless the branch below sets
    // them.
    var borderColor = Color.Transparent
    var bgColor = Color.Transparent
    // Selected picks outside "2 Mid List" markets get a dashed red outline and tinted background
        if (isSelected){
            if (holder.eventMarket.structure != "2 Mid List"){
                bgColor = Red1A2E
                borderColor = Red2E
            }
        }

    // The white outer column with 5dp padding insets the dashed frame 5dp from the card's edges.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(White)
        .padding(5.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start) {
        Column(modifier = Modifier
            .drawBehind {
                drawRoundRect(
                    color = borderColor,
                    style = outlinePaint,
                    cornerRadius = CornerRadius(4.dp.toPx())
                )
            }
            .background(bgColor)) {
            // "2 Mid List" picks get no header from this card, only the body row below.
            if (holder.eventMarket.structure != "2 Mid List"){
                // Inside this branch the structure is never "2 Mid List", so isExpanded is always
                // false here. The header therefore uses its 34dp height and omits the player line.
                CheckoutCardHeader(holder, holder.eventMarket.structure == "2 Mid List", isSelected)
            }
            Row(modifier = Modifier.padding(end = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {
                // PickBody receives true and the card's selection flag. For "2 Mid List" markets
                // it is the only content of the frame.
                PickBody(holder, true, isSelected)
            }
        }
    }

}

/**
 * Header row with a round close button and the market name. isExpanded chooses a 44dp height over
 * 34dp and adds the player line. isHighlighted chooses the bordered, tinted close button over the
 * plain WhiteF1 one.
 */
@Composable
fun CheckoutCardHeader(holder : PickCardItemViewHolder = PickCardItemViewHolder(), isExpanded : Boolean =false, isHighlighted : Boolean = true) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(if (isExpanded) 44.dp else 34.dp)
        .padding(8.dp, 8.dp, 8.dp, 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically) {

        if (isHighlighted) {
            // A 100dp corner radius on a 22dp square is clamped to half the side, so both the
            // border and the fill render as a circle.
            Row(modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Color(0xFFEA3A2E),
                    shape = RoundedCornerShape(100.dp)
                )
                .width(22.dp)
                .height(22.dp)
                .background(Color(0xFFFBEBEC), RoundedCornerShape(100.dp))
                .padding(2.dp)
                .click {
                    // Both close buttons in this header run the same pair in the same order, so
                    // checkIfAnyMatch is always called after removeSelection.
                    holder.removeSelection()
                    holder.checkIfAnyMatch()
                },
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.close_arrow),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(Red2E)
                )
            }
        }else{
            Row(modifier = Modifier
                .width(22.dp)
                .height(22.dp)
                .background(WhiteF1, RoundedCornerShape(100.dp))
                .padding(2.dp)
                .click {
                    holder.removeSelection()
                    holder.checkIfAnyMatch()
                },
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.close_arrow),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )
            }

        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // A null market name shows as empty text; the Text is still laid out.
            Text(
                modifier = Modifier.wrapContentHeight(),
                text = holder.eventMarket.name ?: "",
                style = TextStyle(color = Black28, fontSize = 12.sp, fontWeight = FontWeight(600), fontFamily = montserrat)
            )
            if (isExpanded){
                Text(
                    modifier = Modifier.wrapContentHeight(),
                    text = holder.selectedBetOption?.parentOption?.player ?: "",
                    style = TextStyle(color = Black28, fontSize = 12.sp, fontWeight = FontWeight(600), fontFamily = Monserrat_medium)
                )
            }
        }
    }
}

/**
 * Header variant for a single option in a "2 Mid List" market. It is always 40dp tall and always
 * shows a player line, taken from the passed BetOptions rather than from the holder's selected
 * option.
 */
@Composable
fun CheckoutHeader2MidListHeader(holder : PickCardItemViewHolder = PickCardItemViewHolder(), options: BetOptions = BetOptions(), isSelected : Boolean = true){
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .padding(8.dp, 4.dp, 8.dp, 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically) {
        if (isSelected) {
            Row(modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Color(0xFFEA3A2E),
                    shape = RoundedCornerShape(100.dp)
                )
                .width(22.dp)
                .height(22.dp)
                .background(Color(0xFFFBEBEC), RoundedCornerShape(100.dp))
                .padding(2.dp)
                .click {
                    // The selected branch clears the pick through removeSelection and does not use
                    // options.
                    holder.removeSelection()
                    holder.checkIfAnyMatch()
                },
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.close_arrow),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(Red2E)
                )
            }
        }else{
            Row(modifier = Modifier
                .width(22.dp)
                .height(22.dp)
                .background(WhiteF1, RoundedCornerShape(100.dp))
                .padding(2.dp)
                .click {
                    // The unselected branch passes this row's options to
                    // remove2MidListCheckoutSelection. In both branches checkIfAnyMatch runs after
                    // the removal call.
                    holder.remove2MidListCheckoutSelection(options)
                    holder.checkIfAnyMatch()
                },
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.close_arrow),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )
            }

        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier.wrapContentHeight(),
                text = holder.eventMarket.name ?: "",
                style = TextStyle(color = Black28, fontSize = 12.sp, fontWeight = FontWeight(600), fontFamily = montserrat)
            )
            // A null player falls back to an empty string, so the row keeps two text lines.
            Text(
                modifier = Modifier.wrapContentHeight(),
                text = options.player ?: "",
                style = TextStyle(color = Black28, fontSize = 12.sp, fontWeight = FontWeight(600), fontFamily = Monserrat_medium)
            )

        }
    }

}
