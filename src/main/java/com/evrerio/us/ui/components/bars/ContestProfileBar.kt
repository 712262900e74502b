/*
 * Draws a contest profile tab row with one tab per label in the view model's contestProfileList,
 * but only after the contest load has finished. Tapping a tab, while loadingAux is set and the tab
 * is not already selected, stores a pill value in prefs, hands the matching pill to
 * handlePillSelection, then calls handlePillsDataLoad and scrollToPage in that order. Each tab
 * draws its label, and a tab labelled "Chat" also shows a comment count badge read from one of two
 * view models.
 */
package com.evrerio.us.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.handleKM
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayHomeBackground
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.ParlayDetailsViewModel
import com.evrerio.us.viewModels.contest.ContestProfileScreenPills
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.contest.handlePillSelection
import com.evrerio.us.viewModels.contest.handlePillsDataLoad

/**
 * The selected index drives both the TabRow indicator and each tab's own selected flag, so a
 * caller changes the highlighted tab only by passing a new index.
 */
@Composable
fun ContestProfileBar(
    selected: Int = 0,
    model: ContestProfileViewModel = ContestProfileViewModel(),
) {
    TabRow(
        modifier = Modifier.shadow(10.dp),
        contentColor = Color.White,
        selectedTabIndex = selected,
    ) {
        // Until contestLoadFinished is true the TabRow is drawn with no tabs at all.
        if (model.contestLoadFinished) {
            // Labels are matched to pills by their position in the list, not by their text.
            model.contestProfileList.forEachIndexed { idx, text ->
                val entry: Boolean = false
                // Every tab built here passes entry as false, so the Chat badge count comes from
                // ContestProfileViewModel.
                SectionContestTab(
                    text = text,
                    selected = idx == selected,
                    onClick = {
                        if (model.loadingAux) {
                            // Tapping the tab that is already selected does nothing, so the
                            // current pill's data is not loaded again.
                            if (selected != idx) {
                                // The when expression writes pillAux as a side effect and then
                                // yields the pill: index 0 gives LEADERBOARD_ALL, 1 gives
                                // WANNABEES_STILL_ALIVE, and any other index, such as 2 or 5,
                                // gives CHAT.
                                model.handlePillSelection(
                                    when (idx) {
                                        0 -> {
                                            // The safe call skips the prefs write when prefs is
                                            // null, and the pill selection below still runs.
                                            model.prefs?.pillAux = "0"
                                            ContestProfileScreenPills.LEADERBOARD_ALL
                                        }

                                        1 -> {
                                            model.prefs?.pillAux = "0"
                                            ContestProfileScreenPills.WANNABEES_STILL_ALIVE
                                        }

                                        else -> {
                                            // Only the chat pill stores its own id in pillAux;
                                            // both other pills store "0".
                                            model.prefs?.pillAux =
                                                ContestProfileScreenPills.CHAT.id.toString()
                                            ContestProfileScreenPills.CHAT
                                        }
                                    }
                                )
                                // The data load runs after the selection is recorded, and the
                                // pager scroll runs last.
                                model.handlePillsDataLoad()
                                model.scrollToPage(idx)
                            }
                        }
                    },
                    entry = entry
                )
            }
        }
    }
}

/**
 * Draws one tab with its label in purple when selected and gray otherwise. The entry flag chooses
 * which view model supplies the Chat badge count.
 */
@Composable
fun SectionContestTab(
    text: String,
    entry: Boolean = false,
    onClick: () -> Unit,
    selected: Boolean
) {
    // Both view models are looked up on every composition, even for tabs that draw no badge.
    val vm = getVM(ContestProfileViewModel::class.java)
    val vmEntry = getVM(ParlayDetailsViewModel::class.java)

    Tab(
        selected = selected,
        onClick = onClick,
        content = {
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(GrayHomeBackground),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row (
                    modifier = Modifier
                        .padding(15.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = text,
                        color = if(selected) PurpleB0 else Gray88,
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = montserrat,
                            letterSpacing = .32.sp,
                            lineHeight = 14.sp
                        ),
                    )
                    // The badge depends on an exact, case-sensitive match of the label text, not
                    // on the tab's position, so a label such as "chat" gets no badge.
                    if (text == "Chat") {
                        Spacer(modifier = Modifier.width(3.dp))

                        // With entry true the count comes from ParlayDetailsViewModel; otherwise
                        // it comes from ContestProfileViewModel.
                        val count: Int = if (entry) vmEntry.numComments else vm.numComments
                        // A count of zero draws an empty 16 dp purple dot with no number inside
                        // it.
                        if (count == 0) {
                            Box(
                                modifier = Modifier
                                    .size(16.dp)
                                    .background(
                                        color = PurpleB0,
                                        shape = CircleShape
                                    )
                                    .border(0.5.dp, PurpleB0, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                            }
                        } else {
                            // The 200 dp corner radius exceeds the badge height, so both ends come
                            // out fully rounded whatever the width of the number.
                            Box(
                                modifier = Modifier
                                    .background(PurpleB0, RoundedCornerShape(200.dp))
                                    .padding(
                                        start = 10.dp,
                                        end = 10.dp,
                                        top = 2.dp,
                                        bottom = 3.4.dp,
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The count is turned into a string and passed through handleKM
                                // before display, for example 7 is shown from the string "7".
                                Text(
                                    text = count.toString().handleKM(),
                                    modifier = Modifier,
                                    style = TextStyle(
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.W400,
                                        fontFamily = montserrat,
                                        letterSpacing = .5.sp
                                    ),
                                    color = Color.White
                                )
                            }
                        }
                    }
                }
            }
            LaunchedEffect(vm) { }
        })
}
