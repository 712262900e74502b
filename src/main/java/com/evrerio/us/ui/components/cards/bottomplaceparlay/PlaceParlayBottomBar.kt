/*
 * Compose pieces for the bottom of the place-parlay flow: a cost row, plus the sheets and dialogs
 * that report how creating a parlay went. ShowDialogs reads flags on CreateParlayViewModel and
 * shows at most one of three outcomes. It then always hands off to ShowContestClosedDialog, which
 * checks its own flag. View models come from getVM. Each close callback clears the matching flag,
 * and some also post events on an event bus or finish the hosting context.
 */
package com.evrerio.us.ui.components.cards.bottomplaceparlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Monserrat_bold
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.ui.components.cards.ParlayCreatedDialog
import com.evrerio.us.ui.components.sheets.HeaderUpdated
import com.evrerio.us.ui.components.sheets.InsufficientFundsSheetBody
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.sheets.NotDismissDialog
import com.evrerio.us.ui.components.sheets.NotNowItem
import com.evrerio.us.ui.components.sheets.SheetBody
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.home.SetPillEvent
import com.evrerio.us.ui.home.ShowSupportEvent
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

import kotlinx.coroutines.launch

/**
 * Draws a fixed 30dp rounded row with the literal label "Cost" on the left and the value on the
 * right. With the default empty value, only the label shows.
 */
@Composable
fun CostItem(
    value: String = ""
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)
            .background(
                color = WhiteF1,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(top = 4.dp, bottom = 4.dp, start = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cost
        Text(
            text = "Cost",
            modifier = Modifier
                .height(15.dp),
            style = TextStyle(
                color = Black28,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                fontFamily = Monserrat_semi_bold
            )
        )
        //Value
        Text(
            text = value,
            style = TextStyle(
                color = Black28,
                fontSize = 12.sp,
                fontWeight = FontWeight.W800,
                fontFamily = Monserrat_bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun ShowDialogs() {
    val createParlayViewModel: CreateParlayViewModel = getVM()
    val placeParlayViewModel: PlaceParlayViewModel = getVM()
    val contestProfileViewModel: ContestProfileViewModel = getVM()

    // The branches are checked in order, so if several flags are true only the first one's UI
    // appears. For example, showCreatedDialog wins over showLimitReachedDialog.
    if (createParlayViewModel.showCreatedDialog) {
        // This runs during composition rather than in a callback, so it is called again on every
        // recomposition while showCreatedDialog stays true.
        placeParlayViewModel.updateUser()
        ParlayCreatedDialog()
    } else if (createParlayViewModel.showLimitReachedDialog) {
        // Null title, description or cta fields become empty strings. onDismissRequest is not
        // passed, so it defaults to the same onDismiss lambda. Dismissing clears both flags, asks
        // for the LEADERBOARD_MY_ENTRIES pill through the event bus, and then finishes the contest
        // profile context.
        ParlayCreatedBottomSheet(
            header = createParlayViewModel.errorData.title ?: "",
            title = createParlayViewModel.errorData.description ?: "",
            buttonText = createParlayViewModel.errorData.cta ?: "",
            showNotNow = false,
            extraItem = null,
            topButtonExtraItem = null,
            onNotNow = {},
            onDismiss = {
                createParlayViewModel.createParlayClicked = false
                createParlayViewModel.showLimitReachedDialog = false
                placeParlayViewModel.eventBus?.post(
                    SetPillEvent(
                        pill = ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES
                    )
                )
                contestProfileViewModel.context?.finish()
            })
    } else if (createParlayViewModel.showInsufficientBalanceDialog) {
        // Dismissing only resets the two flags. The button also finishes the contest profile
        // context and then posts ShowSupportEvent, in that order.
        InsufficientFundsSheetBody(
            data = createParlayViewModel.errorData,
            onDismiss = {
                createParlayViewModel.createParlayClicked = false
                createParlayViewModel.showInsufficientBalanceDialog = false
            },
            onButtonClick = {
                createParlayViewModel.createParlayClicked = false
                createParlayViewModel.showInsufficientBalanceDialog = false
                contestProfileViewModel.context?.finish()
                contestProfileViewModel.eventBus?.post(ShowSupportEvent())
            }
        )
    }
    // This is outside the if-chain, so the contest-closed dialog can show together with any of the
    // outcomes above.
    ShowContestClosedDialog()
}


/**
 * Modal sheet with a header in the drag-handle slot, a body with one button, and an optional "not
 * now" row. onDismissRequest defaults to onDismiss, because Kotlin defaults may refer to earlier
 * parameters.
 */
@Composable
fun ParlayCreatedBottomSheet(
    header: String,
    title: String,
    buttonText: String,
    showNotNow: Boolean = true,
    notNowText: String? = stringResource(R.string.not_now),
    extraItem: (@Composable () -> Unit)? = null,
    topButtonExtraItem: (@Composable () -> Unit)? = null,
    onNotNow: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = onDismiss
) {
    val viewModel: CreateParlayViewModel = getVM()
    // The sheet opens fully expanded. Because confirmValueChange always returns false, every state
    // change checked against it is refused, so gestures cannot move the sheet. It closes only
    // through the launched blocks below.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    // Gives the click handlers a coroutine scope for the suspend blocks they launch.
    val scope = rememberCoroutineScope()

    // Content
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest?.invoke() },
        sheetState = sheetState,
        shape = RoundedCornerShape(8.dp),
        dragHandle = { HeaderUpdated(title = header) }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The button launches the block built by HideParlayCreatedSheetAndDismiss, which
            // receives the sheet state and onDismiss. onDismiss is not called directly here.
            SheetBody(
                title = title,
                painter = null,
                bottomText = "",
                buttonText = buttonText,
                bottomContent = extraItem,
                footerContent = topButtonExtraItem,
                onButtonClick = {
                    scope.launch(
                        block = HideParlayCreatedSheetAndDismiss(sheetState, onDismiss)
                    )
                }
            )
            if (showNotNow) {
                // stringResource is composable, so the default text is read here during
                // composition and captured for the onClick lambda.
                val notNowDefaultText = stringResource(R.string.not_now)
                NotNowItem(
                    text = notNowText ?: notNowDefaultText,
                    onClick = {
                        onNotNow?.invoke()
                        // Only the default "not now" text also closes the sheet and the screen
                        if (notNowText == notNowDefaultText) {
                            // The comparison uses notNowText, not the text shown. If a caller
                            // passes null, the row displays the default text but the comparison
                            // fails, so nothing closes. Leaving the parameter out makes it equal
                            // the default, so the close path runs.
                            scope.launch(
                                block = HideParlayCreatedSheetAndCloseDialogs(sheetState, viewModel)
                            )
                            // launch does not wait, so finish is called right away, before the
                            // launched block completes.
                            viewModel.context?.finish()
                        }
                    }
                )
            }
            // The separator is drawn below the body whether or not the "not now" row is shown.
            InsetSeparator()
        }
    }
}

@Composable
fun ShowContestClosedDialog() {
    val createParlayViewModel: CreateParlayViewModel = getVM()
    // Title, subtitle and button text come from the same errorData as the other dialogs, with
    // nulls becoming empty strings. onDismiss does nothing. backToContest clears the flag and
    // finishes the CreateParlayViewModel context, while onDismissed only clears the flag.
    if (createParlayViewModel.showContestClosedDialog) {
        NotDismissDialog(
            title = createParlayViewModel.errorData.title ?: "",
            subTitle = createParlayViewModel.errorData.description ?: "",
            buttonText = createParlayViewModel.errorData.cta ?: "",
            onDismiss = {},
            backToContest = {
                createParlayViewModel.showContestClosedDialog = false
                createParlayViewModel.context?.finish()
            },
            onDismissed = {
                createParlayViewModel.showContestClosedDialog = false
            }
        )
    }
}
