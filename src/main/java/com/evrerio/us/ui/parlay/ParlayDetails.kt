/*
 * Builds the detail screen for one parlay entry: a header with entry info and tabs, then a body
 * that shows either the entry's event list or its chat. The choice of body rests on
 * selectedIndexState in ParlayDetailsViewModel: the tabs write it, the body reads it, and the back
 * action resets it to 0. ParlayDetails also starts the screen's data. A lifecycle-keyed effect
 * sets up the chat once the screen is resumed. An effect keyed on the view model runs
 * initViewModel with the entry id and notification flag.
 */
package com.evrerio.us.ui.parlay

import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.getWannaAbstractActivity
import com.evrerio.us.ui.components.BasicScaffold
import com.evrerio.us.ui.components.bars.SectionContestTab
import com.evrerio.us.ui.components.cards.ParlayHeaderContent
import com.evrerio.us.ui.components.cards.ParlayInfo
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.elements.Chat
import com.evrerio.us.ui.components.chat.compose_chat.elements.OnBottomReached
import com.evrerio.us.ui.components.chat.compose_chat.extension.handleMessages
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.ParlayDetailsViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.loadContestInAppPopup

@Preview(showBackground = true)
@Composable
fun ParlayDetailsPreview() {
    ParlayDetails()
}

/**
 * The id and commentId strings are parsed with toInt, so they must hold decimal integers when
 * those paths run; commentId defaults to "0".
 */
@Composable
fun ParlayDetails(
    id: String = "",
    fromNotification: Boolean = false,
    inAppPopup: Boolean = false,
    commentId: String = "0"
) {
    val context = LocalContext.current
    val menuVM =
        (context).getViewModel(ParlayDetailsViewModel::class.java)
    val contestProfileVM = getVM(ContestProfileViewModel::class.java)
    val chatVM = getVM(ChatViewModel::class.java)
    // Page count is read through the lambda, so it follows parlayDetailsTabList.size whenever the
    // pager asks; the remembered state is stored on the view model.
    menuVM.pagerParlayDetails = rememberPagerState { menuVM.parlayDetailsTabList.size }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Held as state so that the effect below restarts on every lifecycle change.
    val lifecycle by lifecycleOwner.lifecycle.currentStateAsState()
    val vmChat = (context).getViewModel(ChatViewModel::class.java)

    LaunchedEffect(lifecycle) {
        when (lifecycle) {
            // Every state but RESUMED is ignored.
            Lifecycle.State.DESTROYED, Lifecycle.State.INITIALIZED, Lifecycle.State.CREATED, Lifecycle.State.STARTED, -> {
            }
            // Assumes the context is a WannaAbstractActivity, since the cast fails otherwise.
            Lifecycle.State.RESUMED -> {
                (context as WannaAbstractActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

                // Chat is set up only while callbackEntry is null, so later resumes do not repeat
                // it once it is set.
                if (vmChat.callbackEntry == null) {
                    vmChat.initViewModel("parlayEntry", id.toInt())

                    // handleMessages runs only if initViewModel left callbackEntry null.
                    if (vmChat.callbackEntry == null) {
                        vmChat.handleMessages()
                    }
                }
            }
        }
    }

    // Going back resets the tab to 0. It marks backFromEntry unless another profile was visited,
    // then pops the screen.
    BasicScaffold(
        title = menuVM.nameContest,
        backAction = {
            menuVM.selectedIndexState = 0
            if (!contestProfileVM.wentOtherProfile) {
                contestProfileVM.backFromEntry = true
            }
            context.getWannaAbstractActivity().popBack()
        }
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            DetailsHeader()

            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Index 0 shows the event list; any other index shows the chat.
                if (menuVM.selectedIndexState == 0) {
                    DetailsEventList()
                } else {
                    Chat(chatVM, menuVM.contestEntry.num_comments, commentId.toInt())
                }
            }
        }
    }

    // This call sits in the composable body, so it runs on every composition while
    // fromNotification is true, not only the first.
    if (fromNotification) {
        menuVM.scrollToPage(1)
    }

    // Keyed on menuVM, so it runs once per view model instance while composed. The popup loads
    // only for in-app entry, not notification entry. progressWin is set to -1 before initViewModel
    // runs.
    LaunchedEffect(key1 = menuVM) {
        if (!fromNotification && inAppPopup) {
            contestProfileVM.loadContestInAppPopup("contest__parlay_details__enter")
        }

        menuVM.progressWin = -1
        menuVM.initViewModel(id, fromNotification)
    }

    // The result's onDispose runs when chatVM changes or the screen leaves composition.
    DisposableEffect(key1 = chatVM) {
        ParlayChatSubscriptionDisposer(chatVM)
    }
}

@Composable
fun DetailsHeader() {
    val menuVM =
        getVM(ParlayDetailsViewModel::class.java)
    // A size of -1 hides the whole header; 0 still shows it, with no events below.
    if (menuVM.parlayEntriesSize > -1) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // header
            ParlayHeaderContent(
                entry = menuVM.contestEntry
            )
            // Parlay Info
            ParlayInfo(entry = menuVM.contestEntry)
            //Tabs
            ParlayDetailsTabs()
        }
    }
}

@Composable
fun DetailsEventList() {
    val listState = rememberLazyListState()
    val menuVM =
        getVM(ParlayDetailsViewModel::class.java)
    LazyColumn(
        Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 80.dp)
    ) {
        // ParlayEventSelectionItem(menuVM) yields a callable that is invoked with the item scope
        // and the row index.
        items(menuVM.parlayEntriesSize) { i -> ParlayEventSelectionItem(menuVM)(this, i) }
    }

    // Reaching the end of the list asks the view model for the next page of selections.
    listState.OnBottomReached {
        menuVM.getPaginationSelections()
    }
}

@Composable
fun ParlayDetailsTabs() {
    val context = LocalContext.current
    val menuVM =
        (context).getViewModel(ParlayDetailsViewModel::class.java)
    val contestProfileViewModel =
        (context).getViewModel(ContestProfileViewModel::class.java)
    // Copies the entry's comment count into the profile view model on every composition of the
    // tabs.
    contestProfileViewModel.numComments = menuVM.contestEntry.num_comments

    TabRow(
        modifier = Modifier.shadow(10.dp),
        selectedTabIndex = menuVM.selectedIndexState,
        contentColor = Color.White
    ) {
        // No tabs are drawn until loading finishes.
        if (menuVM.parlayDetailsLoadFinished) {
            menuVM.parlayDetailsTabList.forEachIndexed { index, tabEntry ->
                SectionContestTab(tabEntry, true, {
                    // Tapping a tab sets the index that switches the body between events and chat.
                    menuVM.selectedIndexState = index
                }, selected = index == menuVM.selectedIndexState)
            }
        }
    }

    // Keyed on menuVM, so the disposer is replaced only when the view model instance changes.
    DisposableEffect(key1 = menuVM) {
        ParlayDetailsTabsNoOpDisposer()
    }
}
