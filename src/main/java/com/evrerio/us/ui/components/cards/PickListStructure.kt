/*
 * Renders the bet options of a holder's event market as rows, each with an option name and a
 * points pill. ListStructure picks the mode: either the full tappable list, or compact checkout
 * rows for selected options only. In full mode each tap goes to holder.selectListItem. Checkout
 * mode wraps each selected option in ListCheckoutItem, which reuses ListItem in its compact form
 * with no click handler. Each row's colors come from the option's selectedOption and disable flags
 * plus the holder's errorState.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.response.BetOptions
import com.evrerio.us.ui.components.utils.clickPillBet
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.ui.resources.Yellow45
import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

@Composable
@Preview
fun PreviewListStructure() {
    // With default arguments the preview renders the full list mode, since showSelectedOnly is
    // false.
    ListStructure()
}

@Composable
fun ListStructure(
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    showSelectedOnly: Boolean = false
) {
    Column {
        if (showSelectedOnly) {
            // Only options whose selectedOption is true are shown, in list order; if none is
            // selected the column stays empty.
            holder.eventMarket.bet_options
                .filter { it.selectedOption }
                .forEach { options ->
                    ListCheckoutItem(
                        options = options,
                        holder = holder
                    )
                }
        } else {
            // During composition each option first gets the market id through setMarket, before
            // its row is built. isLastItem is true only for the final index, and that row drops
            // its divider; for example, with 3 options only index 2 has none.
            holder.eventMarket.bet_options.forEachIndexed { index, options ->

                val isLastItem = index == holder.eventMarket.bet_options.size - 1

                //: Set Id Market
                options.setMarket(holder.eventMarket.id)

                ListItem(
                    holder = holder,
                    options = options,
                    isLastItem = isLastItem,
                    compactView = false
                ) {
                    // The Boolean passed back by ListItem is ignored here; the holder receives the
                    // option itself.
                    holder.selectListItem(options)
                }
            }
        }

    }
}

/**
 *
 * Compact View only is displayed inside the checkout card
 *
 * generate list items
 *
 * @param options we set to bet options object with optional indicators
 */
@Composable
fun ListItem(
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
    options: BetOptions = BetOptions(),
    isLastItem: Boolean = false,
    compactView: Boolean = false,
    onClick: ((selected: Boolean) -> Unit)? = null,
) {

    val disableOption = options.disable
    val selectedOption = options.selectedOption
    val isErrorState = holder.errorState

    // Optional attributes to display in view
    val textColor = when {
        selectedOption && isErrorState -> WhiteF1
        selectedOption -> Black28
        // This branch is only reached when the option is unselected, so !selectedOption is true
        // and the check reduces to disableOption or compactView. As a result, disabled rows and
        // unselected compact rows are Gray88, while other unselected full rows stay Black28.
        disableOption || !selectedOption == compactView -> Gray88
        else -> Black28
    }

    // Error state only changes selected options: selected with error gives Red2E, selected alone
    // gives Yellow45, and anything else gives WhiteF1.
    val bgColor = when {
        selectedOption && isErrorState -> Red2E
        selectedOption -> Yellow45
        else -> WhiteF1
    }

    // Compact rows are shorter and have no side padding, matching their use inside the checkout
    // card.
    val heightCard = if (compactView) 35.dp else 45.dp
    val horizontalPadding = if (compactView) 0.dp else 10.dp

    Column {

        Row(
            modifier = Modifier
                .height(heightCard)
                .padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The name has weight 3 against the pill's weight 1, so it gets three times the pill's
            // share of the row and is cut to one ellipsized line. A null name shows "Option ".
            Text(
                modifier = Modifier
                    .weight(3f)
                    .padding(end = 10.dp),
                text = options.name ?: "Option ",
                style = TextStyle(
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W600,
                    fontSize = 12.sp,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Start,
                    color = textColor
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(35.dp)
                    .background(bgColor, RoundedCornerShape(4.dp))
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .clickPillBet {
                        // Disabled options ignore taps. The callback gets options.selectedOption
                        // as read at tap time, not the value captured at composition, and nothing
                        // happens when onClick is null, as in compact rows.
                        if (!disableOption) onClick?.invoke(options.selectedOption)
                    },
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Missing points are shown blank
                val pointsText = options.points?.let {
                    if (it.isEmpty()) "" else
                        it.toDouble().toPoints()
                } ?: ""

                Text(
                    text = pointsText,
                    style = TextStyle(
                        fontFamily = montserrat,
                        fontWeight = FontWeight.W600,
                        fontSize = 13.sp,
                        letterSpacing = 0.6.sp,
                        textAlign = TextAlign.Center,
                        color = textColor,
                    )
                )
            }
        }

        // Every row except the last gets a 1.5dp divider, inset 10dp from the start.
        if (!isLastItem) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 10.dp),
                thickness = 1.5.dp,
                color = GrayE4
            )
        }
    }
}

/**
 * Item displayed in the card of checkout
 * for a selected option
 */
@Composable
fun ListCheckoutItem(
    options: BetOptions = BetOptions(),
    holder: PickCardItemViewHolder = PickCardItemViewHolder(),
) {

    Column {

        Row(
            modifier = Modifier
                .height(40.dp)
                .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // isLastItem true removes the divider, and no onClick is passed, so checkout rows do
            // nothing on tap. compactView true gives 35dp rows whose text is Gray88 unless the
            // option is selected.
            ListItem(
                holder = holder,
                options = options,
                isLastItem = true,
                compactView = true
            )

        }
    }
}
