/*
 * Gets CreateParlayViewModel through getVM and lays out a column of controls pinned to the bottom
 * of the screen. After the column it draws ShowDialogs and, while showQuickPurchase is true,
 * QuickPurchaseDialog.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrerio.us.ui.components.cards.KeepPicksControls
import com.evrerio.us.ui.components.cards.SwitchControl
import com.evrerio.us.ui.components.cards.bottomplaceparlay.ShowDialogs
import com.evrerio.us.ui.components.checkout.ConfirmPicksBottomItem
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.CreateParlayViewModel

// Checkout route of PlaceParlayNavigation: "keep my picks", the entry-ticket choice when the picks' check offers it,
// and the picks summary with its confirm button, which places the entry
@Composable
fun ParlayCheckout() {
    val createParlayVM: CreateParlayViewModel = getVM()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom
    ) {
        KeepPicksControls()
        // Toggling writes the new value into freeParlayChecked, which is passed back in as the
        // switch's current value on the next composition.
        if (createParlayVM.showFreePlayFields) SwitchControl(createParlayVM.freePlayMessage, createParlayVM.freeParlayChecked, createParlayVM.freePlayAvailable) {
            createParlayVM.freeParlayChecked = it
        }
        ConfirmPicksBottomItem(showConfirmBtn = true) {
            // createParlayClicked absorbs repeated taps: after the first confirm, createParlay is
            // not called again until the flag is set back to false elsewhere.
            if (!createParlayVM.createParlayClicked) {
                createParlayVM.createParlayClicked = true
                createParlayVM.createParlay()
            }
        }
    }
    ShowDialogs()
    if (createParlayVM.showQuickPurchase) QuickPurchaseDialog(createParlayVM)
}
