/*
 * Renders a contest leaderboard: a pill row that switches between all entries and the user's own
 * entries, then either an empty-state message or an entry count followed by a paged list of entry
 * cards. Both composables get ContestProfileViewModel through getViewModel on the context and read
 * and write its fields. Choosing a pill zeroes itemsEntriesCount, scrolls the list to the top,
 * then records the selection and reloads data. Scrolling to the bottom requests the next page, and
 * the count is zeroed when the screen leaves composition.
 */
package com.evrerio.us.ui.contest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrerio.us.core.R
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnBottomReached
import com.evrerio.us.ui.components.pills.PillGroup
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.handlePillSelection
import com.evrerio.us.viewModels.contest.handlePillsDataLoad
import com.evrerio.us.viewModels.contest.loadNext
import com.evrerio.us.ui.components.cards.EntryCard
import com.evrerio.us.viewModels.viewholders.ReactionsViewHolder

import kotlinx.coroutines.launch

@Suppress("kotlin:S3776", "AssignedValueIsNeverRead")
@Composable
fun Leaderboard() {
    val context = LocalContext.current
    // Created here and passed to LeaderboardPills, so a pill change scrolls this same list back to
    // its first item.
    val lazyColumnListState = rememberLazyListState()
    val viewModel = context.getViewModel(vmClass = ContestProfileViewModel::class.java)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LeaderboardPills(lazyColumnListState)
        // emptyState wins over everything else; when it is false and itemsEntriesCount is 0 (for
        // example right after a pill reset), nothing is drawn below the pills.
        if (viewModel.emptyState) {
            // The arrow is hidden once the contest is settled.
            EmptyStateList(
                message = stringResource(id = R.string.you_can_t_win_unless_you_buy_a_ticket),
                hideArrow = viewModel.parlayContest.isSettled(),
            )
        } else if (viewModel.itemsEntriesCount > 0) {
            Spacer(modifier = Modifier.height(10.dp))
            EntriesCount()

            LazyColumn(state = lazyColumnListState, contentPadding = PaddingValues(bottom = 68.dp)) {
                // #Instructions.
                if (viewModel.instructions) {
                    item { }
                }

                // The row count comes from itemsEntriesCount rather than entries, and each row
                // reads entries[index], so the count must not exceed the number of entries held.
                items(viewModel.itemsEntriesCount) { index ->
                    val reactionsViewHolder =
                        ReactionsViewHolder(viewModel.entries[index], viewModel)
                    val onClickFunc = viewModel.entries[index]

                    // Cards in this list are never shown as selected.
                    EntryCard(
                        selected = false,
                        entry = viewModel.entries[index],
                        holder = reactionsViewHolder,
                    )
                }
            }
        }
    }

    // Registered on the same list state, so the next page is requested when the list is scrolled
    // to its end.
    lazyColumnListState.OnBottomReached {
        viewModel.loadNext()
    }

    // Keyed on context, so the reset runs when this composable leaves composition or the context
    // changes; a reopened leaderboard then starts with no rows until data is loaded again.
    DisposableEffect(key1 = context, effect = {
        onDispose {
            //  CLEAN DATA.
            viewModel.itemsEntriesCount = 0
        }
    })
}

@Composable
fun LeaderboardPills(lazyColumnListState: LazyListState) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val viewModel = context.getViewModel(vmClass = ContestProfileViewModel::class.java)

    // With showPills false, neither the pills nor the spacer and divider below them are drawn.
    if (viewModel.showPills) {
        PillGroup(
            items = viewModel.leaderboardPillsGroup,
            selectedIndex = viewModel.leaderboardPillSelected,
            interactive = viewModel.loadingAux,
            onSelect = { pill ->
                viewModel.itemsEntriesCount = 0
                val selectedPill =
                    if (viewModel.leaderboardPillsGroup.indexOf(pill) == 0) {
                        // Only the first pill maps to the all-entries view; any other index,
                        // including -1 for a pill not in the group, maps to my entries.
                        ContestProfileScreenPills.LEADERBOARD_ALL
                    } else ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES

                coroutineScope.launch {
                    // scrollToItem suspends, so it runs in a coroutine and the selection handling
                    // below goes ahead without waiting for the scroll.
                    lazyColumnListState.scrollToItem(0)
                }

                viewModel.handlePillSelection(selectedPill)
                viewModel.handlePillsDataLoad()
            }
        )

        Spacer(modifier = Modifier.height(4.dp))

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 4.dp),
            thickness = 1.5.dp,
            color = GrayE4
        )
    }
}
