/*
 * Every composable here works from a PlaceParlayViewModel fetched with getVM. The scaffold stores
 * its sheet state in that view model, so other code, such as the confirm button's coroutine, can
 * drive the same sheet. The peek height, the pick counter, the points and whether the confirm
 * button is enabled all follow vm.selections. The scrim is shown over the screen only while the
 * sheet is heading to Expanded.
 */
package com.evrerio.us.ui.components.checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.Yellow45
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import kotlinx.coroutines.launch

// Place-parlay screens inside a bottom sheet holding the picks made so far; a scrim covers the screen while it is expanded
@Composable
fun PlaceParlayBottomSheetScaffold(
    parlayOxygenUsage: Boolean = false,
    placeParlayScreen: @Composable () -> Unit
) {
    // Each composable in this file fetches its view model through getVM, so they share state only
    // when getVM returns the same instance.
    val parlayVM = getVM(PlaceParlayViewModel::class.java)
    val scope = rememberCoroutineScope()
    // rememberBottomSheetScaffoldState keeps one state across recompositions, so this write stores
    // the same object again each time and does not reset the sheet.
    parlayVM.scaffoldState = rememberBottomSheetScaffoldState()

    // The peek height is 160 dp once at least one pick exists and 0 dp with none. For example,
    // itemsCount 0 gives 0 dp, so the collapsed sheet stays off screen, while 2 gives 160 dp.
    BottomSheetScaffold(
        scaffoldState = parlayVM.scaffoldState,
        sheetPeekHeight = if (parlayVM.selections.itemsCount > 0) 160.dp else 0.dp,
        sheetDragHandle = dragHandleContent,
        sheetContent = { ParlayBottomSheetContent(parlayOxygenUsage) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The screen is drawn first, so the scrim, which comes after it in the Box, sits on
            // top.
            placeParlayScreen()
            // targetValue switches as soon as the expand animation starts, so the scrim fades in
            // while the sheet is still moving rather than after it settles.
            AnimatedVisibility(
                visible = parlayVM.scaffoldState.bottomSheetState.targetValue == SheetValue.Expanded,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The scrim is built from the coroutine scope and the view model, then invoked
                // with this AnimatedVisibilityScope.
                PlaceParlaySheetScrim(scope, parlayVM)(this)
            }
        }
    }
}

/**
 * Material 3's default drag handle, used as is.
 */
@Composable
fun DragHandle() {
    BottomSheetDefaults.DragHandle()
}

@Composable
fun MakingPicks() {
    val vm = getVM(PlaceParlayViewModel::class.java)
    // With three selections, this reads "Making picks: 3".
    Text(
        text = "Making picks: ${vm.selections.itemsCount}",
        color = Black28,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = montserrat
    )
}

@Composable
fun PointsCounter() {
    val vm = getVM(PlaceParlayViewModel::class.java)
    // updatedPoints is shown through a plain string template, with no number formatting.
    Text(
        text = "Points: ${vm.selections.updatedPoints}",
        color = Gray55,
        fontSize = 14.sp,
        fontFamily = montserrat
    )
}

// Collapses the sheet and checks the picks; a valid parlay goes on to checkout
@Composable
fun ConfirmPicksButton(parlayOxygenUsage: Boolean = false) {
    val vm = getVM(PlaceParlayViewModel::class.java)
    // This scope is tied to the button, so a running collapse coroutine is cancelled if the button
    // leaves composition.
    val scope = rememberCoroutineScope()
    // The button is enabled only with at least one pick and disableOkButton false. For example, 2
    // picks with the flag false enables it, while 0 picks disables it either way. launch does not
    // wait, so checkUserParlayPicks runs at once while the collapse coroutine is still pending or
    // running.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = vm.selections.itemsCount > 0 && !vm.disableOkButton,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Yellow45, contentColor = Black28),
        onClick = {
            scope.launch(block = ConfirmPicksSheetCollapse(vm))
            vm.checkUserParlayPicks()
        }
    ) {
        Text(text = "CONFIRM PICKS", fontWeight = FontWeight.Bold, fontFamily = montserrat)
    }
}

@Composable
fun BottomSheetLeaderboardHeader() {
    // SpaceBetween pushes the title to the start and the points label to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = "Leaderboard", color = Black28, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = montserrat)
        Text(text = "Points", color = Gray55, fontSize = 12.sp, fontFamily = montserrat)
    }
}

@Composable
fun BottomSheetLeaderboardUserItem(entry: ContestEntry) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null place prints "-" and a missing user or username prints nothing. For example,
        // place 3 with no user gives "3. ".
        Text(
            text = "${entry.place ?: "-"}. ${entry.user?.username ?: ""}",
            color = Black28,
            fontSize = 14.sp,
            fontFamily = montserrat
        )
        // points is displayed exactly as the entry holds it.
        Text(text = entry.points, color = Black28, fontSize = 14.sp, fontFamily = montserrat)
    }
}

// The user's own parlay at the foot of the leaderboard, with the points picked so far
@Composable
fun UserParlay() {
    val vm = getVM(PlaceParlayViewModel::class.java)
    // The rounded purple background is applied before the padding, so the colour also fills the 8
    // dp and 6 dp padding area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PurpleB0, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "Your parlay", color = White, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = montserrat)
        // This shows the same updatedPoints value as PointsCounter, so both always show the same
        // number.
        Text(text = "${vm.selections.updatedPoints}", color = White, fontSize = 14.sp, fontFamily = montserrat)
    }
}
