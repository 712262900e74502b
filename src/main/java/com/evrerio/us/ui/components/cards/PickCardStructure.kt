/*
 * Builds Compose rows for a pick card market: a two-option row and a three-column row with a
 * centre label. Both composables look up bet options in holder.eventMarket by their position
 * value, turn each option's points string into a parenthesised line plus a name, and pass these to
 * PickSelectableItem. Clicking an item calls holder.selectSingleItem with the option that item
 * displays. Card2Mid also places a PickTextItem between the two options, labelled from mid_word or
 * a formatted points string depending on bet_type.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.formatAsMoneyWithoutSign
import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.models.GOAL_AFTER
import com.evrerio.us.models.GOAL_BEFORE
import com.evrerio.us.models.SPREAD_OT
import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

/**
 * Shows the option with position "left" in the first column and the one with "right" in the
 * second; isExpanded is passed through unchanged to both items.
 */
@Composable
fun Card2Full(holder: PickCardItemViewHolder = PickCardItemViewHolder(), isExpanded: Boolean = false) {
    val homeData = holder.eventMarket.bet_options.find { it.position == "right" }
    val awayData = holder.eventMarket.bet_options.find { it.position == "left" }
    var homeTeamCoef: String? = homeData?.points?.let { if (it.isEmpty()) "" else it.toDouble().toPoints() }
    var homeTeamLine = "($homeTeamCoef)"
    // Names are upper-cased by default; the SPREAD_OT branch below keeps the name's original case.
    var homeTeamName = homeData?.name?.uppercase().toString()
    var awayTeamCoef: String? = awayData?.points?.let { if (it.isEmpty()) "" else it.toDouble().toPoints() }
    var awayTeamLine = "($awayTeamCoef)"
    var awayTeamName = awayData?.name?.uppercase().toString()

    var awayTeamOptions = Pair(awayTeamLine, awayTeamName)
    var homeTeamOptions = Pair(homeTeamLine, homeTeamName)

    // In this branch only the name casing changes; coefficient and line come out the same as
    // above. The pairs have to be rebuilt because they captured the earlier strings.
    if (holder.eventMarket.bet_type == SPREAD_OT) {
        awayTeamCoef = awayData?.points?.let { if (it.isEmpty()) "" else it.toDouble().toPoints() }
        awayTeamLine = "($awayTeamCoef)"
        awayTeamName = awayData?.name.toString()

        homeTeamCoef = homeData?.points?.let { if (it.isEmpty()) "" else it.toDouble().toPoints() }
        homeTeamLine = "($homeTeamCoef)"
        homeTeamName = homeData?.name.toString()

        awayTeamOptions = Pair(awayTeamLine, awayTeamName)
        homeTeamOptions = Pair(homeTeamLine, homeTeamName)
    }

    Row(
        modifier = Modifier
            .height(54.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal weights split the 54dp row evenly between the two options; the click lambda passes
        // the same option object that supplies this item's text.
        PickSelectableItem(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            holder = holder,
            around = awayTeamOptions.first,
            left = awayTeamOptions.second,
            optionPoint = awayData,
            isExpanded = isExpanded
        ) { holder.selectSingleItem(awayData) }
        PickSelectableItem(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            holder = holder,
            around = homeTeamOptions.first,
            left = homeTeamOptions.second,
            optionPoint = homeData,
            isExpanded = isExpanded
        ) { holder.selectSingleItem(homeData) }
    }

}

/**
 * Here homeData holds the "left" option and awayData the "right" one, the reverse of Card2Full.
 * The away* strings are then built from homeData, so the first column still shows the left option
 * and the last column shows the right.
 */
@Composable
fun Card2Mid(holder: PickCardItemViewHolder = PickCardItemViewHolder(), isExpanded: Boolean = false) {
    val homeData = holder.eventMarket.bet_options.find { it.position == "left" }
    val awayData = holder.eventMarket.bet_options.find { it.position == "right" }
    val awayTeamCoef: String?
    val awayTeamLine: String
    val awayTeamName: String
    val homeTeamCoef: String?
    val homeTeamLine: String
    val homeTeamName: String
    var type = ""
    var isCentered = false

    // Goal markets use mid_word as the centre label and hide the text item's subtext. Other
    // markets fill the points_bet resource with the left option's line, formatted without a
    // currency sign, or with an empty string when line is empty.
    if (holder.eventMarket.bet_type == GOAL_AFTER || holder.eventMarket.bet_type == GOAL_BEFORE) {
        type = holder.eventMarket.mid_word ?: ""
        isCentered = true
    } else {
        type = stringResource(R.string.points_bet).format(homeData?.line?.let { if (it.isEmpty()) "" else it.toDouble().formatAsMoneyWithoutSign() })
    }

    awayTeamCoef = homeData?.points?.let { if (it.isEmpty()) "" else it.toDouble().toPoints() }
    awayTeamLine = "($awayTeamCoef)"
    awayTeamName = homeData?.name.toString()

    homeTeamCoef = awayData?.points?.let { if (it.isEmpty()) "" else it.toDouble().toPoints() }
    homeTeamLine = "($homeTeamCoef)"
    homeTeamName = awayData?.name.toString()

    val awayTeamOptions = Pair(awayTeamLine, awayTeamName)
    val homeTeamOptions = Pair(homeTeamLine, homeTeamName)

    // A non-null mid_word wins for every bet_type, so the resource text computed above is shown
    // only when mid_word is null.
    var typePoints = holder.eventMarket.mid_word ?: type

    Row(
        modifier = Modifier
            .height(54.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PickSelectableItem(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            holder = holder,
            around = awayTeamOptions.first,
            left = awayTeamOptions.second,
            optionPoint = homeData,
            isExpanded = isExpanded
        ) { holder.selectSingleItem(homeData) }
        // The centre label gets the same weight as the two options, giving three equal columns;
        // isExpanded switches it to its large form.
        PickTextItem(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            bottomText = typePoints,
            isLarge = isExpanded,
            hideSubtext = isCentered
        )
        PickSelectableItem(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            holder = holder,
            around = homeTeamOptions.first,
            left = homeTeamOptions.second,
            optionPoint = awayData,
            isExpanded = isExpanded
        ) { holder.selectSingleItem(awayData) }
    }

}
