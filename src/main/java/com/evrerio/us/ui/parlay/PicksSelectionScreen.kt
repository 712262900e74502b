/*
 * Builds the pick-selection screen. PickSelection places the content inside the parlay
 * bottom-sheet scaffold, sets up PickSelectionViewModel once when it enters composition, and
 * registers a disposer that runs when it leaves. PickSelectionContent wires the back action: it
 * first collapses the bottom sheet, then hands hasSelections to PlaceParlayViewModel's delay with
 * 200. PicksList uses the view model's counts to choose between an empty state, the category list
 * and a blank column. Two dialogs are shown while their view-model flags are true, and only their
 * buttons close them, by resetting those flags or clearing picks.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Monserrat_regular
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.parlay.Match
import com.evrerio.us.ui.components.BasicScaffold
import com.evrerio.us.ui.components.cards.EventHeaderSection
import com.evrerio.us.ui.components.checkout.PlaceParlayBottomSheetScaffold
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.contest.EmptyState
import com.evrerio.us.ui.home.ReloadEventsEvent
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.viewModels.PickSelectionViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import kotlinx.coroutines.launch

@Composable
fun PickSelection() {
    val vm = getVM(PickSelectionViewModel::class.java)
    PlaceParlayBottomSheetScaffold(true, { PickSelectionContent() })

    // The constant key makes this block run once each time the screen enters composition, not on
    // recompositions. clickEnabled is set before initViewModel, and loading is switched off only
    // after initViewModel returns.
    LaunchedEffect(true) {
        vm.clickEnabled = true
        vm.initViewModel()
        vm.setLoading(false)
    }

    DisposableEffect(true) {
        // The disposer is built around the current vm, and its dispose runs when PickSelection
        // leaves composition.
        onDispose(PickSelectionExpansionResetDisposer(vm)::dispose)
    }

    // The leave-and-clear action calls clearPicksOnBack. The stay action only resets the flag, so
    // the dialog disappears on the next recomposition and the picks stay as they are.
    if (vm.noSoFastDialogVisible) {
        NoSoFastDialog(
            title = stringResource(id = R.string.no_so_fast),
            text = stringResource(id = R.string.unresolved_conflicting),
            dismissText = stringResource(id = R.string.leave_and_clear),
            confirmText = stringResource(id = R.string.stay_and_solve),
            dismissAction = {
                vm.clearPicksOnBack()
            },
            confirmAction = {
                vm.noSoFastDialogVisible = false
            },
        )
    }
    // UnsavedBetsDialog reads its own visibility flag, so it is composed here on every pass but
    // shows nothing while that flag is false.
    UnsavedBetsDialog()
}

@Composable
fun PickSelectionContent() {
    val pickSelectionVM = getVM(PickSelectionViewModel::class.java)
    val parlayVM = getVM(PlaceParlayViewModel::class.java)
    val coroutineScope = rememberCoroutineScope()


    // The sheet collapse runs in a launched coroutine and does not block. hasSelections is passed
    // to parlayVM.delay with 200, so it is scheduled apart from the collapse and does not wait for
    // it to finish.
    fun onBackPressed() {
        coroutineScope.launch {
            parlayLaunchAction(parlayVM)
        }
        parlayVM.delay(200) {
            pickSelectionVM.hasSelections()
        }
    }
    BasicScaffold(
        "Picks",
        backAction = { onBackPressed() },
    ) {
        ConstraintLayout {
            PickSelectionConstraintContent(pickSelectionVM, parlayVM)
        }
    }
}

// Collapses the picks bottom sheet before leaving the pick selection
suspend fun parlayLaunchAction(parlayVM: PlaceParlayViewModel) {
    // partialExpand is a suspend call that returns once the sheet has settled, so it has to be
    // called from a coroutine such as the one in onBackPressed.
    parlayVM.scaffoldState.bottomSheetState.partialExpand()
}

@Composable
fun PicksListHeader(match: Match = Match()) {
    // PicksList calls this with no argument, so the header is built from a default Match.
    EventHeaderSection(match, true)
}

@Composable
fun PicksList(vm: PickSelectionViewModel) {
    val placeParlayVm = getVM(PlaceParlayViewModel::class.java)
    // Bottom padding grows when the parlay holds selections: with 0 selections it is 137.dp, and
    // with any other count it is 220.dp.
    val selectionBottomPadding = if (placeParlayVm.selections.itemsCount == 0) 137.dp else 220.dp
    // There are three cases. A count of 0 with emptyState set shows EmptyState. A count above 0
    // shows the list. A count of 0 while emptyState is false shows an empty full-size Column.
    if (vm.categoriesCount == 0 && vm.emptyState)
        EmptyState()
    else if (vm.categoriesCount > 0)
        LazyColumn(
            contentPadding = PaddingValues(bottom = selectionBottomPadding),
            verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
        ) {
            item { PicksListHeader() }
            // Each index from 0 to categoriesCount minus 1 builds a separator item for vm and
            // invokes it with the item scope and that index. With 3 categories the list has 4
            // rows, counting the header.
            items(vm.categoriesCount) { category ->
                PicksListSeparatorItem(vm)(this, category)
            }
        }
    else
        Column(
            Modifier
                .fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally
        ) {}
}

/**
 * Only confirmText is required. With rightBtn true, the confirmText button gets 10.dp end padding
 * and end-aligned text; otherwise its text is centered with no padding.
 */
@Composable
fun NoSoFastDialog(
    title: String = "",
    text: String = "",
    dismissText: String = "",
    confirmText: String,
    dismissAction: (() -> Unit)? = null,
    confirmAction: (() -> Unit)? = null,
    rightBtn: Boolean = false,
) {
    // onDismissRequest does nothing and outside clicks are disabled, so back presses and taps
    // outside the dialog leave it open. It closes only when a button action changes the caller's
    // state.
    AlertDialog(
        onDismissRequest = { },
        title = {
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF1C1B1F),
                )
            )
        },
        text = {
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = Monserrat_regular,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF49454F),
                    letterSpacing = 0.25.sp,
                )
            )
        },
        confirmButton = {
            if (dismissText.isNotEmpty()) {
                // This button appears only when dismissText is non-empty, so a caller that keeps
                // the default gets a single button. Its click runs dismissAction, which may be
                // null, in which case nothing happens.
                Text(
                    text = dismissText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .click { dismissAction?.invoke() },
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = Monserrat_regular,
                        fontWeight = FontWeight(500),
                        color = Color(0xFFEA3A2E),
                        textAlign = TextAlign.Center,
                        letterSpacing = 0.1.sp,
                    ),
                )
            }
        },
        dismissButton = {
            Text(
                text = confirmText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = if (rightBtn) 10.dp else 0.dp)
                    .click { confirmAction?.invoke() },
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = Monserrat_regular,
                    fontWeight = FontWeight(500),
                    color = PurpleB0,
                    textAlign = if (rightBtn) TextAlign.End else TextAlign.Center,
                    letterSpacing = 0.1.sp,
                ),
            )
        },
        properties = DialogProperties(dismissOnClickOutside = false),
    )
}

@Composable
fun UnsavedBetsDialog() {
    val vm = getVM(PickSelectionViewModel::class.java)

    // Visibility comes from the view model flag, so the dialog appears or disappears as that flag
    // changes across recompositions.
    if (vm.unsavedBetsDialogVisible)
        // This uses the same non-dismissable setup as NoSoFastDialog: its empty onDismissRequest
        // and disabled outside clicks keep it open until one of its buttons is pressed.
        AlertDialog(
            onDismissRequest = { },
            title = {
                Text(
                    text = stringResource(id = R.string.unsaved_bets_title),
                    style = TextStyle(
                        fontSize = 24.sp,
                        lineHeight = 32.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF101621),
                    )
                )
            },
            text = {
                Text(
                    text = stringResource(id = R.string.unsaved_bets_text),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = Monserrat_regular,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF7D7A7F),
                        letterSpacing = 0.25.sp,
                    )
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    vm.unsavedBetsDialogVisible = false
                    vm.eventBus?.post(ReloadEventsEvent())
                    vm.context?.popBack()
                }) {
                    // The Cancel button hides the dialog first. It then posts ReloadEventsEvent if
                    // eventBus is non-null and pops back through context if that is non-null, in
                    // that order.
                    Text(text = stringResource(id = R.string.cancel))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    vm.unsavedBetsDialogVisible = false
                    vm.clearPicksOnBack()
                }) {
                    // The OK button resets the visibility flag before clearPicksOnBack runs.
                    Text(
                        text = stringResource(id = R.string.ok),
                        color = PurpleB0
                    )
                }
            },
            properties = DialogProperties(dismissOnClickOutside = false),
        )
}
