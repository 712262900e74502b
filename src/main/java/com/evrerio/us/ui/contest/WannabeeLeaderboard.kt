/*
 * Shows a contest profile's Wannabe or Leaderboard list pinned to the top of a ConstraintLayout.
 * While the view model's showPills flag is set, it also shows a bottom row whose tap runs
 * onPillClick. onPillClick sends a user with an active session through checkContestAvailability
 * before moveToPickSelection, and sends anyone else to the sign-up popup route. When the
 * composable leaves composition, onDisposeLeaderboard clears showPills. EntriesCount reads the
 * view model through getVM and draws an entries label only for the four pill values it checks.
 */
package com.evrerio.us.ui.contest

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.core.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.customs.MakeYourParlay
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.checkContestAvailability

/**
 * Renders either the Wannabees or the Leaderboard list and,
 *      when the pills are shown, the row with the Make Your Parlay button.
 */
@Composable
fun WannabeeLeaderboard(
    model: ContestProfileViewModel = ContestProfileViewModel(),
    isWannabee: Boolean = true,
    isSettled: Boolean? = null
) {
    // The context is read here during composition because the click lambda runs outside
    // composition, where LocalContext can't be read, and navigation needs a Context.
    val context = LocalContext.current

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // References for the list and the pills row
        val leaderboardRef = createRef()
        val pillsRef = createRef()

        Column(
            modifier = Modifier.constrainAs(leaderboardRef) { top.linkTo(parent.top) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isWannabee) {
                Wannabe()
            } else {
                Leaderboard()
            }
        }

        // The whole row, including its tap area, exists only while showPills is true.
        if (model.showPills) {
            Row(
                modifier = Modifier
                    .constrainAs(pillsRef) { bottom.linkTo(parent.bottom) }
                    .click {
                        // The tap target is the whole Row, so a tap still runs onPillClick even
                        // when neither branch below draws the button.
                        onPillClick(model, context)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // A null isSettled leaves the choice to showMakeParlayBtn, while a non-null value
                // overrides it: isSettled = true hides the button even if showMakeParlayBtn is
                // true, and false always shows it.
                when (isSettled) {
                    null -> {
                        if (model.showMakeParlayBtn)
                            MakeYourParlay()
                    }
                    else -> {
                        if (!isSettled) {
                            MakeYourParlay()
                        }
                    }
                }
            }
        }

    }

    // With a constant key the effect isn't restarted on recomposition, so onDispose runs only when
    // this composable leaves composition.
    DisposableEffect(true) {
        onDispose { onDisposeLeaderboard(model) }
    }
}

/**
 * Make-your-parlay tap: checks the contest is still open and opens the pick selection, or asks a guest to sign up.
 */
fun onPillClick(vmContestProfile: ContestProfileViewModel, context: Context) {
    // A null prefs fails the == true test and is treated like an inactive session, so the user is
    // sent to sign-up.
    if (vmContestProfile.prefs?.isSessionActive == true) {
        // The pick-selection move is passed as a callback, so checkContestAvailability decides
        // whether and when it happens.
        vmContestProfile.checkContestAvailability(vmContestProfile.parlayContest.id) {
            vmContestProfile.moveToPickSelection()
        }
    } else {
        context.navigate(Route.SIGNUP_POPUP)
    }
}

/**
 * Clears the flag shared through the view model, so the pills row stays hidden until something
 * sets showPills again.
 */
fun onDisposeLeaderboard(vmContestProfile: ContestProfileViewModel) {
    vmContestProfile.showPills = false
}

@Composable
fun EntriesCount() {
    val viewModel = getVM<ContestProfileViewModel>()

    // Any pill value outside these four renders nothing.
    if (viewModel.currentPill == ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES || viewModel.currentPill == ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES || viewModel.currentPill == ContestProfileScreenPills.WANNABEES_MY_ENTRIES || viewModel.currentPill == ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_MY_ENTRIES) {

        // loadMyEntries changes only the label; the count always comes from entries.
        val text = if (viewModel.loadMyEntries) R.string.my_entries else R.string.entries
        val entriesCount = viewModel.entries.size
        // A zero or negative entryLimit shows as unlimited. For example, 3 entries with limit 0
        // reads "3/∞", and with limit 5 it reads "3/5".
        val totalEntries = if (viewModel.parlayContest.entryLimit > 0) viewModel.parlayContest.entryLimit else "∞"
        val textStyle = TextStyle(
            color = Gray88,
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            fontFamily = montserrat,
            letterSpacing = 0.12.sp,
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(id = text), style = textStyle)
            Text(text = "$entriesCount/$totalEntries", modifier = Modifier.padding(start = 2.dp), style = textStyle)
        }

    }

}
