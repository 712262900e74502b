/*
 * Stacks one instance of each card and sheet component in a scrolling column on a Gray88
 * background, every one called with only its default arguments. It serves as a single screen that
 * shows these components together.
 */
package com.evrerio.us.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrerio.us.ui.components.cards.EntryCard
import com.evrerio.us.ui.components.cards.EventCardItem
import com.evrerio.us.ui.components.cards.PickCardItem
import com.evrerio.us.ui.components.cards.CheckoutCard
import com.evrerio.us.ui.components.cards.bottomplaceparlay.PlaceParlayBottomCard
import com.evrerio.us.ui.components.cards.contest.ContestCard
import com.evrerio.us.ui.components.sheets.BottomSheetPreview
import com.evrerio.us.ui.resources.Gray88

@Composable
fun ViewIndex(){

    // Children sit 10dp apart and are packed toward the top, after 10dp of top padding.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(Gray88)
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // Components appear top to bottom in call order.
        PlaceParlayBottomCard()
        SectionSeparatorPreview()
        BottomSheetPreview()
        PickCardItem()
        CheckoutCard()
        EventCardItem()
        EntryCard()
        ContestCard()
    }
}
