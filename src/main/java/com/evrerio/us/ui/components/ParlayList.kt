/*
 * Renders a user's profile as one vertically scrolling column: the profile header, then either the
 * selected tab's contests or entries, or an empty-state message. All state comes from the
 * UserProfileViewModel returned by getVM. Its scroll state drives the column and, during a scroll,
 * sets profileZIndex; pillSelectedIndex picks the tab and parlayItems picks the list or the empty
 * state.
 */
package com.evrerio.us.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evrerio.us.core.R
import com.evrerio.us.ui.components.cards.EntryCard
import com.evrerio.us.ui.components.cards.contest.ContestCard
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.contest.EmptyState
import com.evrerio.us.ui.profile.ProfileUserInfo
import com.evrerio.us.viewModels.UserProfileViewModel

@Composable
fun ParlayUserProfileList (modifier: Modifier = Modifier.fillMaxSize()) {

    // Z-index values written to the view model's profileZIndex while the user scrolls.
    val defaultZIndex = 0f
    val selectedZIndex = 100f

    val model = getVM(UserProfileViewModel::class.java)

    // Checked only on recompositions during an active scroll: an offset of 40 sets 100f and an
    // offset of 250 sets 0f, and the last value stays once scrolling stops.
    if (model.scrollState.isScrollInProgress){
        val scrollValue = model.scrollState.value
        if (scrollValue < 100) {
            model.profileZIndex = selectedZIndex
        } else {
            model.profileZIndex = defaultZIndex
        }
    }

    Column( modifier = modifier.verticalScroll(model.scrollState)) {
        ProfileUserInfo(model)
        // A positive count shows the tab's list, zero shows the empty state, and a negative count
        // shows nothing below the header.
        if (model.parlayItems > 0) {
            when (model.pillSelectedIndex){
                0 -> {
                    // Tab 0 lists open contests; userId is converted with toInt for each card.
                    model.openContest.forEach { contest ->  ContestCard(contest, model.userId.toInt(), true) }
                }
                1 -> {
                    // Settled contests flagged showHeader get a week separator above their card.
                    model.settledContest.forEach { contest ->
                        if(contest.showHeader) {
                            WeekSeparator(contest.settledDateWeek)
                        }
                        ContestCard(contest, model.userId.toInt(), true)
                    }
                }
                else -> {
                    // Any index other than 0 or 1 lists winner entries as EntryCards.
                    model.winnerContest.forEach { ContestEntryCard ->  EntryCard(entry = ContestEntryCard) }
                }
            }
        }
        else if (model.parlayItems == 0) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                EmptyState(
                    title = stringResource(
                            when (model.pillSelectedIndex) {
                                0 -> R.string.empty_profile_open
                                1 -> R.string.empty_profile_settled
                                else -> R.string.empty_profile_winners
                            }
                    )
                )
            }
        }
    }

    LaunchedEffect(model) {
    }
}
