/*
 * Shows the selected league's filtered events as a lazily built column of event cards and loads
 * the next page when the list's end is reached. Scroll position, counts, selections and filtered
 * items all come from the shared PlaceParlayViewModel.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evrerio.us.ui.components.cards.EventCardItem
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnBottomReached
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

@Composable
fun EventsList(
    modifier: Modifier = Modifier
) {
    val placeParlayVM: PlaceParlayViewModel = getVM(PlaceParlayViewModel::class.java)
    // This check runs on every composition, not just once, so the request fires each time the
    // count equals exactly 1.
    if (placeParlayVM.leaguesLoadedCount == 1) placeParlayVM.getEventsForLeagueSelected()
    // With 0 selections the bottom padding is 137.dp, and with one or more it grows to 220.dp.
    val contentPadding: Dp = if (placeParlayVM.selections.itemsCount == 0) 137.dp else 220.dp
    LazyColumn(
        modifier = modifier,
        state = placeParlayVM.lazyListState.value,
        contentPadding = PaddingValues(bottom = contentPadding)
    ) {
        item { Spacer(modifier = Modifier.height(5.dp)) }
        // itemsCount can exceed filteredItems.size, and any index past the list renders nothing,
        // as do hidden matches.
        items(count = placeParlayVM.itemsCount) { index ->
            if (index < placeParlayVM.filteredItems.size) {
                val match = placeParlayVM.filteredItems[index]
                if (!match.hidden) {
                    EventCardItem(match = match)
                }
            }
        }
    }
    placeParlayVM.lazyListState.value.OnBottomReached { placeParlayVM.loadNextPage() }
}
