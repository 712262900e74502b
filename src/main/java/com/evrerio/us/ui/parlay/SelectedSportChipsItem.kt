/*
 * Draws the first item of the sport chip row once a sport is chosen: a clear chip beside a
 * selected chip that shows the sport and the view model's selected league name. The clear chip
 * resets the league selection in the view model. Tapping the sport chip records it as the clicked
 * sport and requests its leagues again.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.evrerio.us.models.event_filters.SportPill
import com.evrerio.us.ui.components.pills.ClearFilterChip
import com.evrerio.us.ui.components.pills.FilterChipSelected
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import com.evrerio.us.viewModels.place_parlay.getLeagues

internal class SelectedSportChipsItem(
    private val parlayVM: PlaceParlayViewModel,
    private val sport: SportPill
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val parlayVM = parlayVM
        val sport = sport
        //First Item in Lazy Row
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClearFilterChip(
                onClick = {
                    parlayVM.clearLeagueSelected()
                },
            )
            // A null icon or name shows as an empty string. A null slug skips the league request,
            // but clickedSport is still set.
            FilterChipSelected(
                icon = sport.icon?.on ?: "",
                text = sport.name ?: "",
                league = parlayVM.leagueSelected.name,
                onClick = {
                    parlayVM.clickedSport = sport
                    sport.slug?.let { parlayVM.getLeagues(it) }
                }
            )
        }
    }
}
