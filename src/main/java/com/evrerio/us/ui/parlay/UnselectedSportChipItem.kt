/*
 * Draws one chip of the unselected sports row, picked from remaining by index. It uses the sport's
 * off icon and shows as selected when only_one_filter is null. A tap records the sport as clicked
 * and requests its leagues.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evrerio.us.models.event_filters.SportPill
import com.evrerio.us.ui.components.pills.FilterChip
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import com.evrerio.us.viewModels.place_parlay.getLeagues

internal class UnselectedSportChipItem(
    private val remaining: List<SportPill>,
    private val parlayVM: PlaceParlayViewModel
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within remaining, or the lookup throws.
        val sport = remaining[index]
        val parlayVM = parlayVM
        FilterChip(
            icon = sport.icon?.off ?: "",
            text = sport.name ?: "",
            selected = sport.only_one_filter == null,
            onClick = {
                parlayVM.clickedSport = sport
                parlayVM.getLeagues(sport.slug ?: "")
            }
        )
    }
}
