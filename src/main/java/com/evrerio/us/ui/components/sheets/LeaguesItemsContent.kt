/*
 * Inside a lazy list item, passes the view model's loaded league at the given index, which must
 * lie within leaguesLoaded, to LeagueItem with the fixed string "league".
 */
package com.evrerio.us.ui.components.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

internal class LeaguesItemsContent(private val parlayVM: PlaceParlayViewModel) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        LeagueItem(parlayVM.leaguesLoaded[index], "league")
    }
}
