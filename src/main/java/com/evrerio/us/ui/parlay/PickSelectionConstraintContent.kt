/*
 * Lays out pick selection inside a ConstraintLayout, drawing state from two view models. The picks
 * column is linked only to the parent's top and the error column only to its bottom. The header
 * and toasts appear or vanish as view model flags change during recomposition.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.viewModels.PickSelectionViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

// Content of the pick selection ConstraintLayout: the picks list on top and the error panel below it.
@Composable
internal fun ConstraintLayoutScope.PickSelectionConstraintContent(
    pickSelectionVM: PickSelectionViewModel,
    parlayVM: PlaceParlayViewModel,
) {
    val (pickList, lowPanel) = createRefs()

    Column(
        modifier = Modifier.constrainAs(pickList) {
            top.linkTo(parent.top)
        },
        verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is composed only while headerReload is true, but the list below it is always
        // composed.
        if(pickSelectionVM.headerReload) {
            PicksListHeader(
                match = pickSelectionVM.match
            )
        }
        PicksList(
            vm = pickSelectionVM
        )
    }

    Column(
        modifier = Modifier.constrainAs(lowPanel) {
            bottom.linkTo(parent.bottom)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The branches are checked in order, so if both flags are set, only the general error
        // toast shows.
        when {
            parlayVM.showErrorDialog -> {
                // Its dismiss callback clears showErrorDialog, which removes this toast on the
                // next recomposition.
                ErrorToast(
                    parlayVM.errorDialogText,
                    true
                ) { parlayVM.showErrorDialog = false }
                Spacer(Modifier.height(10.dp))
            }
            parlayVM.showStartedEventDialog -> {
                // Unlike the branch above, the callback passed here changes no state.
                ErrorToast(
                    parlayVM.errorDialogText,
                    true,
                    false,
                    {}
                )
                Spacer(Modifier.height(10.dp))
            }
        }
    }
}
