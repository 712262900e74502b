package com.evrerio.us.ui.components.cards.bottomplaceparlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column

import com.evrerio.us.R
import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Black54
import com.evrerio.us.ui.resources.TextLavender_d
import com.evrerio.us.ui.resources.White
import com.evrerio.us.utils.Constants
import com.evrerio.us.utils.FBRemoteConfigHelper
import com.evrerio.us.utils.RemoteConfigKeys
import com.evrerio.us.utils.convertWagerAmountToPoints
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

/**
 * Composable function that represents the bottom card in the place parlay screen.
 * It contains the amount entry, the to-win field and the submit button.
 */
@Composable
fun PlaceParlayBottomCard() {
    // The card reads all its visible state from these four view models and writes user input
    // straight back into their fields, so the same instances must be shared with the other
    // composables that read those fields, such as SubmitParlayButton and ShowDialogs.
    val createParlayViewModel: CreateParlayViewModel = getVM(CreateParlayViewModel::class.java)
    val placeParlayViewModel: PlaceParlayViewModel = getVM(PlaceParlayViewModel::class.java)
    val contestProfileViewModel: ContestProfileViewModel = getVM(ContestProfileViewModel::class.java)
    val depositViewModel: DepositViewModel = getVM(DepositViewModel::class.java)
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The if/else chain shows at most one of the three create-parlay toasts, checked in the
        // order FYI, then error, then started event. All three display dialogErrorMessage, so
        // whichever toast wins shows the last message written to that field.
        if (createParlayViewModel.showFYIDialog) {
            ErrorToast(
                message = createParlayViewModel.dialogErrorMessage,
                isError = false,
                onClose = {
                    createParlayViewModel.showFYIDialog = false
                }
            )
        } else if (createParlayViewModel.showErrorDialog) {
            ErrorToast(
                message = createParlayViewModel.dialogErrorMessage,
                isError = true,
                onClose = {
                    createParlayViewModel.showErrorDialog = false
                }
            )
        } else if (createParlayViewModel.showStartedEventDialog) {
            // This toast's onClose changes no state, so it stays on screen for as long as
            // showStartedEventDialog stays true. It is the only toast in the chain drawn with
            // fullHeight false.
            ErrorToast(
                message = createParlayViewModel.dialogErrorMessage,
                isError = true,
                fullHeight = false,
                onClose = {

                }
            )
            // This extra gap appears only below the started-event toast. It adds to the Column's
            // own 10.dp spacing, giving 20.dp before the next child.
            Spacer(modifier = Modifier.height(10.dp))
        }
        // The deposit toast sits outside the chain above, so it can appear together with one of
        // the create-parlay toasts. Closing it clears both the flag and the message.
        if (depositViewModel.showErrorDialog) {
            ErrorToast(
                message = depositViewModel.errorMessage,
                isError = true,
                fullHeight = true,
                onClose = {
                    depositViewModel.showErrorDialog = false
                    depositViewModel.errorMessage = ""
                }
            )
        }

        // The shadow and white background come from modifiers and are drawn on top of the card's
        // own elevation and colors. The Float corner sizes are in pixels, and only the top two
        // corners are rounded.
        Card(
            modifier = Modifier
                .shadow(24.dp, ambientColor = Black28, spotColor = Black28)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(White, RoundedCornerShape(8.dp)),
            elevation = CardDefaults.cardElevation(5.dp),
            colors = CardDefaults.cardColors(White),
            shape = RoundedCornerShape(topStart = 25f, topEnd = 25f, bottomEnd = 0f, bottomStart = 0f)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                // Each edit stores the raw text in createParlayViewModel.amount and passes the
                // same value to upsertWager with 1f. The to-win text shown here is read from
                // placeParlayViewModel, not worked out from the typed amount.
                AmountEntry(
                    amountText = createParlayViewModel.amount,
                    setAmountText = { amount ->
                        createParlayViewModel.amount = amount
                        placeParlayViewModel.upsertWager(1f, amount)
                    },
                    toWinText = placeParlayViewModel.toWinText
                )

                Spacer(modifier = Modifier.height(10.dp))
                // setConfirm keeps disabled as the opposite of confirm. Checking the box gives
                // confirm true and disabled false, and unchecking it gives the reverse.
                ToWinTextField(
                    wagers = placeParlayViewModel.prevWagers,
                    toWin = placeParlayViewModel.toWin,
                    confirm = placeParlayViewModel.confirm,
                    setConfirm = { confirm ->
                        placeParlayViewModel.confirm = confirm
                        placeParlayViewModel.disabled = !confirm
                    },
                    disabled = placeParlayViewModel.disabled
                )

                // The per-leg rows render only when the build constant testFlight is set or the
                // ODDS_TEST_FLIGHT remote config flag is on. When neither holds, the card goes
                // straight to the reward row.
                if (Constants.testFlight || FBRemoteConfigHelper.bool(RemoteConfigKeys.ODDS_TEST_FLIGHT)) {
                    // Null slots are dropped before indexing, so the leg numbers count only
                    // non-null players. For example, [A, null, B] shows "Leg 1" for A and "Leg 2"
                    // for B.
                    placeParlayViewModel.selectedPlayers.filterNotNull().forEachIndexed {i,player ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = "Leg ${i+1}",
                                style = TextStyle.Default.copy(
                                    fontFamily = FontFamily(Font(resId = R.font.play_bold)),
                                    fontSize = 12.sp,
                                    color = Black54,
                                    textAlign = TextAlign.Start,
                                ),
                                modifier = Modifier.padding(bottom = 2.dp)
                            )
                            // The prop's subline is shown when it is non-null; otherwise the
                            // prop's value is shown in its place.
                            Text(
                                text = "${player.firstName} ${player.lastName.first()}. ${player.prop.overUnder} ${player.prop.subline ?: player.prop.value} ${player.prop.title}", // e.g. "First L. Over 2.5 Assists"
                                style = TextStyle.Default.copy(
                                    fontFamily = FontFamily(Font(resId = R.font.play_bold)),
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Start,
                                ),
                                modifier = Modifier.padding(bottom = 2.dp)
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The label is always shown, even when the points text beside it is empty.
                    Text(
                        text = "Reward Points:",
                        style = TextStyle.Default.copy(
                            fontFamily = FontFamily(Font(resId = R.font.play_bold)),
                            fontSize = 16.sp,
                            color = Black54,
                            textAlign = TextAlign.Start,
                        ),
                    )
                    // The points text is empty when POINTS_ENABLED is off, so the label still
                    // shows with nothing after it. When the flag is on, the points come from
                    // placeParlayViewModel.amount, not from the createParlayViewModel.amount that
                    // the entry field edits.
                    Text(
                        text = if (FBRemoteConfigHelper.bool(RemoteConfigKeys.POINTS_ENABLED)) "${convertWagerAmountToPoints(placeParlayViewModel.amount.toInt())} pts" else "",
                        style = TextStyle.Default.copy(
                            fontFamily = FontFamily(Font(resId = R.font.play_bold)),
                            fontSize = 16.sp,
                            color = TextLavender_d,
                            textAlign = TextAlign.Start,
                        ),
                    )
                }

                // The submit button is the last child inside the card, below the reward row.
                SubmitParlayButton()
            }
        }
    }
    // ShowDialogs is called after the Column, outside the card, so whatever it draws is not laid
    // out inside the card's padding.
    ShowDialogs()
    // Keyed on the view model instance, this effect runs once each time the card enters
    // composition, and again only if the instance changes. It overwrites dialogErrorMessage with
    // fyiText and copies showFYI, so the FYI toast appears on entry whenever showFYI is true.
    LaunchedEffect(createParlayViewModel) {
        createParlayViewModel.dialogErrorMessage = placeParlayViewModel.fyiText
        createParlayViewModel.showFYIDialog = placeParlayViewModel.showFYI
    }
    // When the card leaves composition, the insufficient-balance, limit-reached and created flags
    // are reset to false. This stops those dialogs from showing again the next time the card is
    // composed.
    DisposableEffect(key1 = createParlayViewModel) {
        onDispose {
            createParlayViewModel.showInsufficientBalanceDialog = false
            createParlayViewModel.showLimitReachedDialog = false
            createParlayViewModel.showCreatedDialog = false
        }
    }
}
