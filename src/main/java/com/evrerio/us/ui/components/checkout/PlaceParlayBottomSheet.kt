/*
 * Builds the parlay bottom sheet card. A shadowed white column shows the pick summary controls,
 * then a leaderboard section. That section reads PlaceParlayViewModel, filters its leaderboard
 * entries by prize type, lists up to five of them and ends with the user's own parlay.
 */
package com.evrerio.us.ui.components.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

/**
 * parlayOxygenUsage is used only to pass on to ConfirmPicksButton.
 */
@Composable
fun ParlayBottomSheetContent(
    parlayOxygenUsage: Boolean = false
) {
    // The shadow is applied before fill and background, so it follows the rounded card; 0x26000000
    // is ARGB black at about 15% alpha.
    Column(
        modifier = Modifier
            .shadow(
                elevation = 24.dp,
                ambientColor = Color(0x26000000),
                spotColor = Color(0x26000000)
            )
            .fillMaxWidth()
            .background(White, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The 16dp padding and 8dp spacing apply only to the three pick controls; the leaderboard
        // below sets its own horizontal padding.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.Top),
        ) {
            MakingPicks()
            PointsCounter()
            ConfirmPicksButton(parlayOxygenUsage)
        }
        BottomSheetLeaderboard()
    }
}

@Composable
fun BottomSheetLeaderboard() {
    val vm = getVM(PlaceParlayViewModel::class.java)
    // With no selections the whole section, including its header and UserParlay, is skipped.
    if (vm.selections.itemsCount == 0) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(space = 0.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetLeaderboardHeader()
        // Entries whose results is null pass this filter, because null never equals either
        // literal.
        val prize = vm.leaderboardItems.filter { it.results?.prizeType != "try_again" && it.results?.prizeType != "entry_ticket" }

        // Seven qualifying entries give indices 0..4, the first five; three entries are shown as
        // they are.
        val items: List<ContestEntry> = if (prize.count() >= 5)
            prize.slice(0..4)
        else
            prize
        items.forEach {
            BottomSheetLeaderboardUserItem(it)
        }
        UserParlay()
    }
}
