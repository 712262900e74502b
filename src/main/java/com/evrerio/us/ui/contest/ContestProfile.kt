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

@Composable
fun ContestProfile(
    contestIdArg: String = "0", pillIdArg: Int? = 0,
    isSettledArg: Boolean? = null, userId: Int = 0,
    commentIdArg: String = "0", isComingFromProfile: Boolean = false) {

    val viewModel = getVM(ContestProfileViewModel::class.java)
    val chatVM = getVM(ChatViewModel::class.java)
    val context = LocalContext.current
    val pID = ContestProfileScreenPills.getFromId(pillIdArg ?: 0)
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()

    Scaffold(
        topBar = {
            CenterBar(
                title = viewModel.titleContestName,
                action = {
                    if (viewModel.prefs?.isSessionActive == true) {
                        loadContestInAppPopup(viewModel, "contest__tap_back_arrow") {
                            setBackContestProfile(viewModel, context)
                        }
                    }
                    else setBackContestProfile(viewModel, context)
                },
                isComingFromProfile = isComingFromProfile)
        }) { paddingValues: PaddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(GrayHomeBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            ContestProfileBar(viewModel.tab, viewModel)
            if (viewModel.tab != 2) {
                Spacer(modifier = Modifier.height(10.dp))
            }
            when(viewModel.tab){
                0 -> WannabeeLeaderboard(
                    viewModel = viewModel,
                    isFav = false,
                    settleArg = isSettledArg)
                1 -> WannabeeLeaderboard(
                    viewModel = viewModel,
                    isFav = true,
                    settleArg = isSettledArg)
                2 -> {
                    viewModel.loadingAux = true
                    Chat(
                        vm = chatVM,
                        amountComments = viewModel.parlayContest.numComments ?: 0,
                        commentId = commentIdArg.toInt())
                }
            }
        }
    }

    if (viewModel.showContestClosedDialog) {
        EntryLimitExceededDialog(title = viewModel.errorData?.title ?: "",
            tv1 = viewModel.errorData?.description ?: "",
            tv2 = viewModel.errorData?.cta ?: "",
            onFirstClick = { viewModel.showContestClosedDialog = false },
            onSecondClick = { viewModel.showContestClosedDialog = false },
            onThirdClick = { viewModel.showContestClosedDialog = false })
    }

    if (viewModel.showItemPrizeDialog) {
        ItemPrizeDialog(onSecondClick = { viewModel.showItemPrizeDialog = false })
    }

    BackHandler {
        setBackContestProfile(viewModel, context)
    }

    LaunchedEffect(key1 = lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.DESTROYED, Lifecycle.State.CREATED -> {}
            Lifecycle.State.INITIALIZED -> {
                viewModel.isLoading = true
            }
            Lifecycle.State.STARTED -> {
                viewModel.isContestLoadFinished = false
                viewModel.wentOtherProfile = false

                if (userId != 0) viewModel.userID = userId
                else viewModel.prefs?.let{ viewModel.userID = it.userID }

                // Own contest: keep the notification pill or the saved one; other user: show their entries
                val pillNew: ContestProfileScreenPills = if (viewModel.prefs?.userID == userId) {
                    if (viewModel.prefs?.userID == userId) {
                        if (pID == ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_STILL_ALIVE ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_BUSTED ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_MY_ENTRIES ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_ALL ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES ||
                            pID == ContestProfileScreenPills.FROM_NOTIFICATION_CHAT) pID
                        else if (viewModel.prefs?.pillAux == ContestProfileScreenPills.NONE.id ||
                            pID == ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES) pID
                        else
                            ContestProfileScreenPills.getFromId(viewModel.prefs?.pillAux ?: 0)
                    }
                    else {
                        if (viewModel.currentPill == pID) pID else viewModel.currentPill
                    }
                }
                else {
                    viewModel.isFirstTimeOtherUser = userId != viewModel.userOtherId
                    viewModel.userOtherId = userId
                    ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES
                }

                viewModel.initViewModel(
                    contestID = contestIdArg.toInt(),
                    pillId = pillNew)
            }
            Lifecycle.State.RESUMED -> {
                (context as WannaAbstractActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    LaunchedEffect(key1 = viewModel.tab) {
        when (viewModel.tab) {
            0 -> loadContestInAppPopup(viewModel, "contest__leaderboard__enter") {

            }
            1 -> loadContestInAppPopup(viewModel, "contest__wannabees__enter") {

            }
            2 -> loadContestInAppPopup(viewModel, "contest__chat__enter") {

            }
        }
    }


    DisposableEffect(viewModel) {
        ContestProfileContestProfileLambdaLambdaInlinedOnDisposeClosure15x14x1(chatVM, viewModel)
    }
}

fun setBackContestProfile(vm: ContestProfileViewModel, context: Context) {
    if (vm.isComingFromProfile) {
        vm.isComingFromProfile = false
        popBack(context)
    }
    else popBackStack(context, Route.HOME)
    vm.currentPill = ContestProfileScreenPills.LEADERBOARD_ALL
}
