/*
 * Renders a market's bet options as rows, each with a left pick, a middle label and a right pick.
 * Card2MidList chooses the options to show. In checkout mode it keeps only options with a selected
 * entry and wraps each one in a dashed rounded box; otherwise it shows every option. For each
 * option it finds the left and right entries by their position strings and links them to the
 * option through setParent. It then hands them to TwoMidListItem, which draws a header or player
 * line, then the three-cell row, and sends taps to the holder's selectListMultipleItem.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.response.BetOptions
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.Red1A2E
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

@Composable
fun Card2MidList(
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    isSavedToCheckout: Boolean = false,
    isCheckoutShowRandom: Boolean = false,
) {
    // Dash and gap lengths are raw pixels, not dp: 10px drawn, 10px skipped, starting at phase 0
    // with a 2px stroke.
    val dashWidth = 10f
    val intervalLength = 10f
    val stroke = Stroke(
        width = 2f,
        pathEffect = androidx.compose.ui.graphics.PathEffect.dashPathEffect(
            floatArrayOf(dashWidth, intervalLength),
            phase = 0f
        )
    )
    // Both colours stay transparent unless isCheckoutShowRandom is true, so the dashed box around
    // each saved option is invisible in the plain checkout view.
    var borderColor: Color = Color.Transparent
    var backgroundColor: Color = Color.Transparent
    if (isCheckoutShowRandom) {
        backgroundColor = Red1A2E
        borderColor = Red2E
    }

    Column {
        if (isSavedToCheckout) {
            // An option stays only if at least one of its entries has selectedOption set; if
            // nothing is selected, the column renders empty.
            val filterList = holder.eventMarket.bet_options.filter {
                it.options.any { item -> item.selectedOption }
            }
            filterList.forEachIndexed { index, item ->
                val leftData = item.options.firstOrNull { it.position == "left" }
                val rightData = item.options.firstOrNull { it.position == "right" }
                // Every row except the last gets a divider: with three options, indexes 0 and 1
                // show one and index 2 does not.
                val shouldShowLine = index != filterList.size - 1
                // The parent link is set on every composition, before the entries reach
                // TwoMidListItem and its click handlers.
                leftData?.setParent(item)
                rightData?.setParent(item)
                Column(
                    modifier = Modifier
                        .drawBehind {
                            drawRoundRect(
                                color = borderColor,
                                cornerRadius = CornerRadius(4.dp.toPx()),
                                style = stroke
                            )
                        }.background(backgroundColor)
                ) {

                    // In this branch the divider is also turned off whenever isCheckoutShowRandom
                    // is true, leaving each option separated only by its own box.
                    TwoMidListItem(
                        holder,
                        item,
                        leftData,
                        rightData,
                        item.mid_word,
                        item.player,
                        shouldShowLine && !isCheckoutShowRandom,
                        true,
                        isCheckoutShowRandom
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // This 5dp gap between boxes comes after the 8dp spacer inside each box.
                Spacer(modifier = Modifier.height(5.dp))
            }
        } else {
            holder.eventMarket.bet_options.forEachIndexed { index, item ->
                val leftData = item.options.firstOrNull { it.position == "left" }
                val rightData = item.options.firstOrNull { it.position == "right" }
                // The same last-row rule applies, but here the index is counted over all options,
                // selected or not.
                val shouldShowLine = index != holder.eventMarket.bet_options.size - 1
                leftData?.setParent(item)
                rightData?.setParent(item)
                TwoMidListItem(
                    holder,
                    item,
                    leftData,
                    rightData,
                    item.mid_word,
                    item.player,
                    shouldShowLine,
                    false,
                    isCheckoutShowRandom
                )
            }
        }
    }
}

@Composable
fun TwoMidListItem(
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    parent: BetOptions,
    left: BetOptions?,
    right: BetOptions?,
    midText: String,
    topText: String,
    shouldShowLine: Boolean,
    isSavedToCheckout: Boolean,
    isCheckoutShowRandom: Boolean,
) {
    val topPadding =  if (isSavedToCheckout) {
        PaddingValues(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 2.dp)
    } else {
        PaddingValues(start = 8.dp, top = 3.dp, end = 0.dp, bottom = 8.dp)
    }
    Column {
        if (isSavedToCheckout) {
            // In checkout mode the header replaces the player text, so topText is not shown there.
            CheckoutHeader2MidListHeader(holder, parent, isCheckoutShowRandom)
        } else {
            Text(
                text = topText,
                modifier = Modifier.fillMaxWidth().padding(
                    topPadding
                ),
                style = TextStyle(
                    color = Gray55,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start
                )
            )
        }
        // The row is fixed at 54dp. Each of the three cells has weight 1f, so they split the width
        // equally once the 8dp gaps are taken out.
        Row(
            modifier = Modifier
                .height(54.dp)
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
        ) {
            PickSelectableItem(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(end = 8.dp),
                holder,
                "(${left?.points?.let { if (it.isEmpty()) "" else it.toDouble().toPoints() }})",
                left?.name?.uppercase().toString(),
                left,
                isSavedToCheckout
            ) {
                // The holder gets the tapped entry, which may be null, plus a fresh mutable copy
                // of all its sibling entries from the parent option.
                holder.selectListMultipleItem(left, parent.options.toMutableList())
            }

            PickTextItem(
                Modifier.weight(1f).fillMaxHeight(), midText, isSavedToCheckout
            )

            PickSelectableItem(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(end = 8.dp),
                holder,
                "(${right?.points?.let { if (it.isEmpty()) "" else it.toDouble().toPoints() }})",
                right?.name?.uppercase().toString(),
                right,
                isSavedToCheckout
            ) {
                holder.selectListMultipleItem(right, parent.options.toMutableList())
            }
        }

        // The caller decides whether the divider appears; it is inset 8dp from the end to match
        // the row's padding.
        if (shouldShowLine) {
            HorizontalDivider(
                modifier = Modifier.padding(end = 8.dp), thickness = 1.dp, color = GrayE4
            )
        }
    }

}
