/*
 * Renders one row of a lazy contest list from the view model's parlayContest entry at index, with
 * a week separator first when that contest's showHeader is set.
 */
package com.evrerio.us.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evrerio.us.ui.components.WeekSeparator
import com.evrerio.us.ui.components.cards.contest.ContestCard
import com.evrerio.us.viewModels.ParlayChampionshipHomeViewModel

@Composable
internal fun LazyItemScope.ContestCardItem(
    viewModel: ParlayChampionshipHomeViewModel,
    index: Int,
) {
    val contest = viewModel.parlayContest[index]
    val pillObj = contest
    if (pillObj.showHeader)
        WeekSeparator(pillObj.settledDateWeek)
    // Null prefs or a null userID fall back to 0 as the user id given to the card.
    ContestCard(contest, viewModel.prefs?.userID ?: 0)
}
