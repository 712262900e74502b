/*
 * Composables for the parlay checkout area: a "keep my picks" switch row, its info dialog, an
 * entries-remaining badge and the sheet shown after a parlay is created. None of them hold their
 * own state. Each one reads and writes fields on view models returned by getVM, so they share
 * those flags. KeepPicksControls sets showKeepMyPicksInfoDialog, which KeepPicksInfoDialog reads
 * to decide whether to show. The keepMyPicksSelected value that the switch writes is later read by
 * ParlayCreatedDialog to choose between returning to the place-parlay route and restarting.
 */
package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.fonts.roboto
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.cards.bottomplaceparlay.ParlayCreatedBottomSheet
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.home.SetPillEvent
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.Purple1AB0
import com.evrerio.us.ui.resources.PurpleA4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.UserProfileViewModel
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.checkContestAvailability
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

@Composable
fun KeepPicksControls() {
    // The switch is bound both ways to vm.keepMyPicksSelected: the field supplies the checked
    // state and the change callback writes the new value back. The info click only raises
    // showKeepMyPicksInfoDialog, so a dialog appears only where KeepPicksInfoDialog is composed.
    val vm = getVM(CreateParlayViewModel::class.java)
    SwitchControl(stringResource(id = com.evrerio.us.core.R.string.keep_picks_selected), vm.keepMyPicksSelected, onInfoClick = {
        vm.showKeepMyPicksInfoDialog = true
    }) { vm.keepMyPicksSelected = it }
}

// A checkout control's row: its info icon and text, and a switch
@Composable
fun SwitchControl(text: String, checked: Boolean, enabled: Boolean = true, onInfoClick: () -> Unit = {}, onCheckedChange: (Boolean) -> Unit) {
    Column(
        modifier = Modifier.padding(
          start = 16.dp,
          top = 0.dp,
          end = 16.dp,
          bottom = 8.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 40dp height with zero end padding keeps each control row the same size and
        // lets the switch sit flush against the right edge of the rounded background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(WhiteF1, shape = RoundedCornerShape(8.dp))
                .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this group all the width left after the switch is measured. A long
            // label therefore squeezes here instead of pushing the switch out of the row.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Only the icon and the "Info" label call onInfoClick; tapping the main text does
                // nothing.
                Row(Modifier.click {
                            onInfoClick()
                        }, verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.exclamation_purple),
                        contentDescription = "TicketIcon")
                    Text("Info", color = PurpleB0, fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = text,
                    modifier = Modifier,
                    style = TextStyle(
                        color = Black28,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                    )
                )
            }
            // The switch is controlled, so it only flips when the caller changes the value passed
            // as checked inside onCheckedChange. With enabled false it ignores taps. scale(0.7f)
            // shrinks only the drawing, so the switch still takes its full layout size.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                modifier = Modifier
                    .scale(0.7f),
                colors = SwitchDefaults.colors(
                    checkedTrackColor = PurpleB0
                )
            )
        }
    }
}

@Composable
fun KeepPicksInfoDialog() {
    val createVM = getVM(CreateParlayViewModel::class.java)
    // While the flag is false nothing is composed. Setting it true on the shared view model makes
    // the next recomposition show the dialog.
    if (!createVM.showKeepMyPicksInfoDialog) return
    // Dismissing by tapping outside or pressing back clears the same flag as the Ok button. Either
    // path closes the dialog, and it stays closed until the info icon is tapped again.
    AlertDialog(
        onDismissRequest = {
            createVM.showKeepMyPicksInfoDialog = false
        },
        title = {
            Text(
                text = "Keep My Picks Selected",
            )
        },
        text = {
            Text(
                text = "Choose to keep your selected picks for your next Parlay! Your previous selections and Bet Amount won't need to be re-entered to place another Parlay. Adjust your Bet Amount before placing your next Parlay.",
            )
        },
        confirmButton = {
            Row(
                modifier = Modifier
                    .click {
                                                                // Clearing the flag is the only action here. The
                                                                // keep-picks switch value is left as the user set
                                                                // it.
                                                                createVM.showKeepMyPicksInfoDialog = false
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Ok",
                    style = TextStyle(
                        color = PurpleA4,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = roboto,
                        letterSpacing = 0.1.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    ),
                    modifier = Modifier
                )
            }
        },
    )
}

@Composable
fun EntriesRemaining() {
    // The badge shows the entries_remaining value from the view model's errorData, so it reflects
    // whatever that object last held.
    val vm = getVM(CreateParlayViewModel::class.java)
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Entries remaining",
                style = TextStyle(
                    color = Gray88,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    letterSpacing = 0.12.sp,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.padding(end = 6.dp)
            )
            Row(
                modifier = Modifier
                    .height(20.dp)
                    .background(Purple1AB0, shape = RoundedCornerShape(4.dp))
                    .padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No limit reported means unlimited entries
                val entriesRemaining = vm.errorData.entries_remaining ?: "\u221e"
                // For example, entries_remaining "3" is shown as "3", and null is shown as the
                // infinity sign.
                Text(
                    text = entriesRemaining,
                    style = TextStyle(
                        color = Gray55,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Center,
                    )
                )

            }
        }

    }
}

@Composable
fun ParlayCreatedDialog() {
    // Four view models are needed. This one holds the sheet text and the keep-picks flag; the
    // place-parlay one holds the event bus, the contest and restart; the contest one checks
    // availability and navigates; the profile one refreshes the balance.
    val vm = getVM(CreateParlayViewModel::class.java)
    val vm2 = getVM(PlaceParlayViewModel::class.java)
    val vm3 = getVM(ContestProfileViewModel::class.java)
    val navigationViewModel = getVM(UserProfileViewModel::class.java)
    // The header and button text come from errorData, with empty strings when they are null.
    // Dismissing posts an event that selects the LEADERBOARD_MY_ENTRIES pill. The not-now path
    // first requests the balance, using user ID 0 when there is no stored ID. It then hides the
    // sheet and clears createParlayClicked before checking availability of the current contest by
    // its id.
    ParlayCreatedBottomSheet(
        header = vm.errorData.title ?: "",
        title = "",
        buttonText = vm.errorData.description ?: "",
        notNowText = stringResource(id = com.evrerio.us.core.R.string.go_to_create_another_parlay),
        topButtonExtraItem = {},
        extraItem = {},
        onDismiss = {
            vm2.eventBus?.post(SetPillEvent(ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES))
        },
        onNotNow = {
            navigationViewModel.getUserBalance(navigationViewModel.prefs?.userID ?: 0)

            vm.showCreatedDialog = false
            vm.createParlayClicked = false
            vm3.checkContestAvailability(vm2.parlayContest.id) {
                // This branch runs only if checkContestAvailability calls back. With keep picks
                // on, the app navigates to PLACE_PARLAY without calling restart, so the
                // place-parlay view model keeps its state. Otherwise restart is called on it.
                if (vm.keepMyPicksSelected) {
                    // Turning the flag off before navigating makes keep-picks apply to a single
                    // follow-up parlay; the user must switch it on again to carry picks further.
                    vm.keepMyPicksSelected = false
                    vm3.navigate(Route.PLACE_PARLAY)
                } else
                    vm2.restart()
            }

        }
    )
}
