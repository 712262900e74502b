/*
 * Renders a contest profile's wannabees tab: a row of pills that picks one of three entry filters,
 * a divider, and then either an empty-state message or a paginated list of entry cards. Both
 * composables look up ContestProfileViewModel from the context, and the list reads the selection
 * and count that the pill handler writes. Reaching the bottom of the list asks the view model for
 * the next page. When the screen leaves composition, paging is reset.
 */
package com.evrerio.us.ui.contest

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrerio.us.core.R
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnBottomReached
import com.evrerio.us.ui.components.pills.PillGroup
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.handlePillSelection
import com.evrerio.us.viewModels.contest.handlePillsDataLoad
import com.evrerio.us.viewModels.contest.loadNext
import kotlinx.coroutines.launch

@Composable
fun Wannabe() {
    val context = LocalContext.current
    val wannabeeViewModel : ContestProfileViewModel = context.getViewModel(ContestProfileViewModel::class.java)

    // The list state is created here and passed to the pill group, so a filter change can scroll
    // this same list back to the top; OnBottomReached also watches it.
    val lazyColumnListState: LazyListState = rememberLazyListState()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        WannabeesPillGroup(lazyColumnListState)

        Spacer(modifier = Modifier.height(4.dp))

        HorizontalDivider(modifier = Modifier.padding(horizontal = 4.dp),
            thickness = 1.dp,
            color = DividerBackground )

        if(wannabeeViewModel.emptyState) {
            // Index 0 shows the win_early text and 1 shows the busted-parlays text; any other
            // index, for example 2, falls through to the buy-a-ticket message.
            val txt =  when(wannabeeViewModel.wannabePillSelected){
                0 -> stringResource(id = R.string.win_early)
                1 -> stringResource(id = R.string.parlays_that_lose_will_be_displayed_here)
                else -> stringResource(id = R.string.you_can_t_win_unless_you_buy_a_ticket)
            }
            EmptyStateList(txt,wannabeeViewModel.parlayContest.isSettled())
        } else {
            // When the state is not empty but the count is 0, nothing is drawn below the divider;
            // this happens right after a pill tap zeroes the count and before the reload.
            if(wannabeeViewModel.itemsEntriesCount > 0) {
                Spacer(modifier = Modifier.height(10.dp))
                //Entries Count
                EntriesCount()

                /*Pagination*/
                LazyColumn(modifier = Modifier.fillMaxSize(),
                    state = lazyColumnListState,
                    contentPadding = PaddingValues(bottom = 68.dp)) {

                    // The hint bubble is always the first list item, and the entry cards follow
                    // with indices 0 to itemsEntriesCount - 1.
                    item { WannabeesHintBubbleItem(wannabeeViewModel)(this) }

                    items(wannabeeViewModel.itemsEntriesCount) { index -> WannabeesEntryCardItem(wannabeeViewModel)(this, index) }
                }
            }
        }
    }

    /*Next Loading*/
    lazyColumnListState.OnBottomReached {
        wannabeeViewModel.loadNext()
    }

    // Keyed on context, so the effect only restarts if the context changes; its dispose step
    // resets entry paging.
    DisposableEffect(context) {
        ResetEntriesPagingOnDispose(wannabeeViewModel)
    }
}

@Composable
fun WannabeesPillGroup(lazyColumnListState: LazyListState) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val wannabeViewModel : ContestProfileViewModel = context.getViewModel(ContestProfileViewModel::class.java)

    if (wannabeViewModel.showPills) {
        val items = wannabeViewModel.pillsGroup
        val wannabePillSelected = wannabeViewModel.wannabePillSelected
        val loadingAux = wannabeViewModel.loadingAux
        PillGroup(items, wannabePillSelected, loadingAux) { pill ->
           if(wannabeViewModel.loadingAux) {
               wannabeViewModel.itemsEntriesCount = 0
               val wannabePills =
                   when (pill.text) {
                       // Pills are matched by text against the first two pills, so if two pills
                       // shared a text, the earlier branch would win.
                       wannabeViewModel.pillsGroup[0].text -> { ContestProfileScreenPills.WANNABEES_STILL_ALIVE }
                       wannabeViewModel.pillsGroup[1].text -> { ContestProfileScreenPills.WANNABEES_BUSTED }
                       else -> { ContestProfileScreenPills.WANNABEES_MY_ENTRIES }
                   }
               // The scroll is launched as its own coroutine and does not block the selection and
               // reload calls that follow.
               coroutineScope.launch(block = ScrollWannabeesToTopBlock(lazyColumnListState))
               wannabeViewModel.handlePillSelection(wannabePills)
               wannabeViewModel.handlePillsDataLoad()
           }
        }
    }
}
