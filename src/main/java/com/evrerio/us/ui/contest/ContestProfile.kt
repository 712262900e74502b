/*
 * Shows a contest screen with a top bar, a tab strip and one of three bodies picked by the view
 * model's tab: two leaderboard variants or a chat. Each time the lifecycle reaches STARTED, the
 * navigation arguments choose a user id and a first pill, and the view model is then initialized
 * with the contest id. The bar's back arrow and the system back press both end in
 * setBackContestProfile. Dialogs show while flags on the view model are set, and disposal passes
 * both view models to ContestProfileCleanupOnDispose.
 */
package com.evrerio.us.ui.contest

import android.content.Context
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.context.popBackStack
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.bars.ContestProfileBar
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.elements.Chat
import com.evrerio.us.ui.components.sheets.EntryLimitExceededDialog
import com.evrerio.us.ui.components.sheets.ItemPrizeDialog
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayHomeBackground
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.loadContestInAppPopup

/**
 * Arguments arrive as navigation values. The contest and comment ids are strings parsed with
 * toInt, so a non-numeric value throws NumberFormatException. A userId of 0 means the signed-in
 * user.
 */
@Composable
fun ContestProfile(
    contestIdArg: String = "0", pillIdArg: Int? = 0,
    isSettledArg: Boolean? = null, userId: Int = 0,
    commentIdArg: String = "0", isComingFromProfile: Boolean = false) {

    val viewModel = getVM(ContestProfileViewModel::class.java)
    val chatVM = getVM(ChatViewModel::class.java)
    val context = LocalContext.current
    // A null pill id is looked up as id 0.
    val pID = ContestProfileScreenPills.getFromId(pillIdArg ?: 0)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reading the lifecycle as state lets each change restart the LaunchedEffect keyed on it
    // below.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()

    Scaffold(
        topBar = {
            CenterBar(
                title = viewModel.titleContestName,
                backAction = {
                    if (viewModel.prefs?.isSessionActive == true) {
                        // With an active session, the popup for this event is loaded first, and
                        // navigation happens only inside the callback given to it.
                        viewModel.loadContestInAppPopup("contest__tap_back_arrow") {
                            setBackContestProfile(viewModel, context)
                        }
                    }
                    else setBackContestProfile(viewModel, context)
                },
                isContestProfile = isComingFromProfile)
        }) { paddingValues: PaddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(GrayHomeBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            ContestProfileBar(viewModel.tab, viewModel)
            // Only the chat tab (2) is drawn without the 10 dp gap under the tab strip.
            if (viewModel.tab != 2) {
                Spacer(modifier = Modifier.height(10.dp))
            }
            when(viewModel.tab){
                0 -> WannabeeLeaderboard(
                    model = viewModel,
                    isWannabee = false,
                    isSettled = isSettledArg)
                1 -> WannabeeLeaderboard(
                    model = viewModel,
                    isWannabee = true,
                    isSettled = isSettledArg)
                2 -> {
                    // This is set during composition, so it is set again on every recomposition
                    // while the chat tab is showing.
                    viewModel.loadingAux = true
                    // A null comment count gives a limit of 0, and the default comment id "0"
                    // gives an offset of 0.
                    Chat(
                        model = chatVM,
                        limit = viewModel.parlayContest.numComments ?: 0,
                        offset = commentIdArg.toInt())
                }
            }
        }
    }

    if (viewModel.showContestClosedDialog) {
        // When errorData is null, each text falls back to an empty string. All three callbacks
        // clear the same flag.
        EntryLimitExceededDialog(title = viewModel.errorData?.title ?: "",
            subTitle = viewModel.errorData?.description ?: "",
            buttonText = viewModel.errorData?.cta ?: "",
            onDismiss = { viewModel.showContestClosedDialog = false },
            backToContest = { viewModel.showContestClosedDialog = false },
            onDismissed = { viewModel.showContestClosedDialog = false })
    }

    if (viewModel.showItemPrizeDialog) {
        ItemPrizeDialog(onDismiss = { viewModel.showItemPrizeDialog = false })
    }

    // The system back press skips the in-app popup that the top-bar arrow loads when a session is
    // active.
    BackHandler {
        setBackContestProfile(viewModel, context)
    }

    LaunchedEffect(key1 = lifecycleState) {
        when (lifecycleState) {
            // CREATED and DESTROYED do nothing here.
            Lifecycle.State.DESTROYED, Lifecycle.State.CREATED -> {}
            Lifecycle.State.INITIALIZED -> {
                viewModel.setLoading(true)
            }
            // STARTED is reached again after every return from a stop, so the flags reset and
            // initViewModel runs each time.
            Lifecycle.State.STARTED -> {
                viewModel.contestLoadFinished = false
                viewModel.wentOtherProfile = false

                if (userId != 0) viewModel.setUserID(userId)
                else viewModel.prefs?.let{ viewModel.setUserID(it.userID) }

                // Own contest: keep the notification pill or the saved one; other user: show their entries
                val pillNew: ContestProfileScreenPills = if (userId == 0 || viewModel.prefs?.userID == userId) {
                    if (userId == 0 || viewModel.prefs?.userID == userId) {
                        // Pills that came from a notification are kept as given. Otherwise the
                        // saved pillAux is used. For example, pillAux "5", when it differs from
                        // NONE's id and pID is not LEADERBOARD_MY_ENTRIES, gives getFromId(5). An
                        // unparseable pillAux becomes null, fails the NONE check and gives
                        // getFromId(0).
                        if (pID == ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_STILL_ALIVE ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_BUSTED ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_MY_ENTRIES ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_ALL ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_CHAT) pID
                        else if (viewModel.prefs?.pillAux?.toIntOrNull() == ContestProfileScreenPills.NONE.id ||
                            pID == ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES) pID
                        else
                            ContestProfileScreenPills.getFromId(viewModel.prefs?.pillAux?.toIntOrNull() ?: 0)
                    }
                    else {
                        if (viewModel.currentPill == pID) pID else viewModel.currentPill
                    }
                }
                else {
                    // This is true only when the user differs from the last stored one, so opening
                    // user 42 twice in a row gives false the second time.
                    viewModel.isFirstTimeOtherUser = userId != viewModel.userOtherId
                    viewModel.userOtherId = userId
                    ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES
                }

                viewModel.initViewModel(
                    idContest = contestIdArg.toInt(),
                    initialPill = pillNew)
            }
            // The cast requires the host to be a WannaAbstractActivity, and any other context
            // throws ClassCastException. The resize mode lets the keyboard shrink the content, for
            // example under the chat.
            Lifecycle.State.RESUMED -> {
                (context as WannaAbstractActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    // Each tab change loads the popup for that tab's enter event, with an empty callback.
    LaunchedEffect(key1 = viewModel.tab) {
        when (viewModel.tab) {
            0 -> viewModel.loadContestInAppPopup("contest__leaderboard__enter") {

            }
            1 -> viewModel.loadContestInAppPopup("contest__wannabees__enter") {

            }
            2 -> viewModel.loadContestInAppPopup("contest__chat__enter") {

            }
        }
    }


    // Keyed on the view model, so the effect runs once per instance.
    // ContestProfileCleanupOnDispose must return the DisposableEffectResult.
    DisposableEffect(viewModel) {
        ContestProfileCleanupOnDispose(chatVM, viewModel)
    }
}

fun setBackContestProfile(vm: ContestProfileViewModel, context: Context) {
    // This reads the view model's flag, not the composable's isComingFromProfile parameter, which
    // only reaches the top bar. The flag is cleared before popping so that a later back goes home.
    if (vm.isComingFromProfile) {
        vm.isComingFromProfile = false
        context.popBack()
    }
    else context.popBackStack(Route.HOME)
    // The pill is reset to LEADERBOARD_ALL after navigating, whichever branch ran.
    vm.currentPill = ContestProfileScreenPills.LEADERBOARD_ALL
}
