package com.evrerio.us.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.ui.components.customs.CustomProgressBar
import com.evrerio.us.ui.components.customs.ParlayProgress
import com.evrerio.us.ui.components.pills.PendingPill
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.ParlayDetailsViewModel

/**
 * Draws a 50dp white header row split into two equal-weight halves. The left half shows the entry
 * through HeaderParlayEntry and can be made tappable. The right half picks one of several progress
 * displays from the entry's results.
 */
@Composable
fun ParlayHeaderContent(entry: ContestEntry, isClickable: Boolean = false) {
    val context = LocalContext.current
    val viewModel = getVM<ParlayDetailsViewModel>()
    // When the entry has no progress bar and the view model's progressWin is nonzero, the view
    // model's progressBarDetail is written into entry.results. This changes the passed entry
    // during composition. If results itself is null, the safe-call assignment does nothing.
    if (entry.results?.progressBar == null && viewModel.progressWin != 0) {
        entry.results?.progressBar = viewModel.progressBarDetail
    }
    // Missing progress data counts as 0.0 lost, which sends the entry down the no-loss branch
    // below.
    val pctLost = entry.results?.progressBar?.pctLost ?: 0.0

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(White)
            .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(
            8.dp, Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (isClickable) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickableOnce {
                        // Taps do nothing when the entry id is 0 or null.
                        if (entry.id == 0 || entry.id == null)
                            return@clickableOnce
                        // Navigation happens only when the entry's user differs from the stored
                        // user ID, so tapping your own entry does nothing. The id is turned into a
                        // string with toString for the USER_PROFILE route parameter.
                        if (viewModel.prefs?.userID != entry.user?.id)
                            context.navigate(Route.USER_PROFILE.withParameter(entry.user?.id.toString()))
                    },
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp, Alignment.Start
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HeaderParlayEntry(entry)
            }
        } else {
            // The non-clickable variant keeps the same weight and spacing, so the layout matches
            // in both modes.
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp, Alignment.Start
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HeaderParlayEntry(entry)
            }
        }

        // Contents are pushed to the end when the entry has points and centered otherwise.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = if (entry.points.isNotEmpty()) Arrangement.End else Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This branch needs no loss and a status that is an empty string. A null status skips
            // it, because isEmpty on null yields null, not true. Only the won share is passed, as
            // green.
            if (!(pctLost > 0) && entry.results?.status?.isEmpty() == true) {
                ParlayProgress(
                    green = entry.results?.progressBar?.pctWon?.toInt() ?: 0,
                    red = 0,
                    pendingIn = false
                )
            } else {
                // The status check ignores case, so "pending" and "PENDING" both show the pending
                // pill.
                val pendingIn =
                    entry.results?.status?.lowercase() == "Pending".lowercase()

                if (pendingIn)
                    PendingPill()
                else {
                    // toInt truncates, so a remaining share of 0.7 counts as 0 and falls to the
                    // final branch.
                    val pctRemaining = entry.results?.progressBar?.pctRemaining?.toInt() ?: 0
                    // When nothing remains, the final branch shows won and lost, with pendingIn
                    // true whenever results exists.
                    if (pctRemaining > 0) {
                        val pctWon = entry.results?.progressBar?.pctWon ?: 0.0
                        // Once something is won, a 140dp two-color bar shows won on the left and
                        // lost on the right. For example, pctWon 40.0 and pctLost 20.0 give
                        // leftPercent 40 and rightPercent 20.
                        if (pctWon > 0)
                            CustomProgressBar(
                                modifier = Modifier.height(8.dp),
                                width = 140.dp,
                                backgroundColor = WhiteF1,
                                leftFillColor = WannaGreen,
                                rightFillColor = Red2E,
                                leftPercent = pctWon.toInt(),
                                rightPercent = pctLost.toInt()
                            )
                        else
                            ParlayProgress(
                                green = pctLost.toInt(),
                                red = entry.results?.progressBar?.pctRemaining?.toInt() ?: 0,
                                pendingIn = true,
                                isPending = true,
                            )
                    } else
                        ParlayProgress(
                            green = entry.results?.progressBar?.pctWon?.toInt() ?: 0,
                            red = entry.results?.progressBar?.pctLost?.toInt() ?: 0,
                            pendingIn = entry.results != null
                        )
                }
            }
        }
    }

}
