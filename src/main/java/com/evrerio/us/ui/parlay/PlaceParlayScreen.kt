/*
 * Builds the parlay placement screen. PlaceParlay wraps the content in a bottom-sheet scaffold,
 * runs an entry popup and bubble check, and shows a leave-or-stay dialog. PlaceParlayScreenContent
 * lays out a titled scaffold with optional sport chips above the events list. FilterChips shows
 * the sport pills and a league sheet. All of them read and write one PlaceParlayViewModel from
 * getVM, so its flags decide what is drawn.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrerio.us.core.R
import com.evrerio.us.core.context.wannaAbstractActivity
import com.evrerio.us.ui.components.BasicScaffold
import com.evrerio.us.ui.components.checkout.PlaceParlayBottomSheetScaffold
import com.evrerio.us.ui.components.sheets.LeaguesBottomSheet
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayHomeBackground
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

import kotlinx.coroutines.launch

@Composable
fun PlaceParlay() {
    val vm = getVM<PlaceParlayViewModel>()
    PlaceParlayBottomSheetScaffold(placeParlayScreen = {
        PlaceParlayScreenContent()
    })
    // The effect runs again only when placeParlayKey changes, so the popup and bubble check happen
    // once per key rather than on every recomposition.
    LaunchedEffect(vm.placeParlayKey) {
        vm.loadContestInAppPopup(
            slug = "contest__parlay_creation__enter",
            action = {}
        )
        // A null prefs counts as not hidden, so the bubble is shown.
        vm.showBubble = !(vm.prefs?.getHideBalloon("PLACE_PARLAY") ?: false)
    }
    if (vm.showNoSoFastDialog) {
        // Leaving resets the view model before finishing the activity. Staying only clears the
        // flag, which removes the dialog on the next recomposition.
        NoSoFastDialog(
            title = stringResource(R.string.no_so_fast),
            text = stringResource(R.string.picks_ready_to_checkout),
            dismissText = stringResource(R.string.leave_and_remove_picks),
            confirmText = stringResource(R.string.stay_on_this_screen),
            dismissAction = {
                vm.reset()
                vm.context?.wannaAbstractActivity?.finish()
                vm.showNoSoFastDialog = false
            },
            confirmAction = { vm.showNoSoFastDialog = false }
        )
    }
}

@Composable
fun PlaceParlayScreenContent() {
    val vm: PlaceParlayViewModel = getVM()
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.background(GrayHomeBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back launches the sheet collapse in a coroutine. Only when a context exists does it also
        // load the back-arrow popup, whose action picks between the dialog and finishing.
        BasicScaffold(
            title = vm.parlayContest.name,
            backAction = {
                scope.launch { PlaceParlayBackSheetCollapse(vm)(this) }
                vm.context?.let {
                    fun setupOnBackButtonClick() {
                        // With any selected pick the dialog opens instead of closing the screen;
                        // with none the context finishes at once.
                        if (vm.selections.selectedItems.size > 0) { vm.showNoSoFastDialog = true } else { vm.context?.finish() }
                    }
                    vm.loadContestInAppPopup("contest__parlay__tap_back_arrow") { setupOnBackButtonClick() }
                }
            }
        ) {
            Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (!vm.hideFilterBar) {
                    FilterChips(Modifier.height(40.dp).fillMaxWidth())
                }
                // This is the only weighted child of the column, so it fills the height left under
                // the 40dp chip bar.
                EventsList(Modifier.weight(15f))
            }
        }
    }
}

@Composable
fun FilterChips(modifier: Modifier = Modifier) {
    val vm = getVM<PlaceParlayViewModel>()
    if (vm.showLeagueDialog) {
        // A set flag shows nothing while clickedSport is null.
        vm.clickedSport?.let { clickedSport ->
            LeaguesBottomSheet(
                sport = clickedSport,
                onDismiss = { vm.showLeagueDialog = false }
            )
        }
    }
    // With no sports the row is skipped, but the scroll effect below is still registered.
    if (vm.sportsCount > 0) {
        LazyRow(
            modifier.background(White).padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 4.dp),
            state = vm.pillListState,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // The list is split by slug, for example slugs a, b, c with b selected become the row
            // b, a, c. If nothing matches, the sports keep their original order.
            val selectedSports = vm.sports.filter { vm.sportSelected == it.slug }
            val unselectedSports = vm.sports.filter { vm.sportSelected != it.slug }

            if (selectedSports.isNotEmpty()) {
                // If several sports share the selected slug, only the first is drawn. The rest are
                // in neither list.
                val pill = selectedSports.first()
                item { SelectedSportChipsItem(vm, pill)(this) }
            }
            items(unselectedSports.size) { index -> UnselectedSportChipItem(unselectedSports, vm)(this, index) }
        }
    }
    // Scroll the pill list back to the first item whenever scrollPillList changes
    LaunchedEffect(vm.scrollPillList) { vm.pillListState.scrollToItem(0) }
}
