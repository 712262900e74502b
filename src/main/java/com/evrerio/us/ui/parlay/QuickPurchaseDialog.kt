/*
 * Shows a full-height bottom sheet that offers either an insufficient-funds card or a list of
 * payment methods. The parlay view model holds the flags that drive it: showQuickPurchase is
 * cleared on dismiss, and showListPayments switches both the header (back button or title) and the
 * body. The deposit view model supplies the payment methods and the selected id, which is
 * preselected and then refreshed when the sheet is first composed.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.parlay.purchase_elements.InsufficientCard
import com.evrerio.us.ui.parlay.purchase_elements.ListQuickPurchase
import com.evrerio.us.ui.resources.GrayF4
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun QuickPurchaseDialog(createParlayVM: CreateParlayViewModel) {

    // The same instance is passed to InsufficientCard, so the card sees the selected id set in the
    // effect below.
    val vmDeposit: DepositViewModel = getVM()

    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping halfway.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Preselect a Google payment method when none is chosen yet, then refresh the list
    LaunchedEffect(vmDeposit) {
        // The check runs before getPaymentMethods, so a preselection only happens if methods were
        // already loaded; a selected value of 0 means nothing is chosen.
        if(vmDeposit.paymentMethods.isNotEmpty() && vmDeposit.selected == 0) {
            // The match is case-insensitive and takes the first hit. For example, with names
            // "Card" and "XGOO", "xgoo" contains "goo", so that method's id is picked. With no
            // match, selected stays 0.
            vmDeposit.selected = vmDeposit.paymentMethods.firstOrNull {
                it.name.lowercase().contains("goo")
            }?.id ?: 0
        }
        // The effect is keyed on vmDeposit, so it runs again only if the view model instance
        // changes.
        vmDeposit.getPaymentMethods(true)
    }

    // Dismissing clears only showQuickPurchase. showListPayments keeps its value, so a reopened
    // sheet can start in list mode.
    ModalBottomSheet(
        onDismissRequest = {
            createParlayVM.showQuickPurchase = false
        },
        sheetState = state
    ) {

        Column(
            modifier = Modifier
                .background(
                    if (createParlayVM.showListPayments) GrayF4 else White
                )
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Header

            Row(
                modifier = Modifier
                    .background(HeaderGradient)
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (createParlayVM.showListPayments) {
                    // Tapping the row clears showListPayments and returns to the
                    // insufficient-funds view. The forward arrow is rotated 180 degrees so it
                    // points back.
                    Row(Modifier.click { createParlayVM.showListPayments = false }, verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.arrow_forward_white),
                        contentDescription = "image description",
                        modifier = Modifier
                            .padding(start = 20.dp).then(
                                Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                                    .rotate(180f)),
                        contentScale = ContentScale.None
                    )
                    Text("Back", color = Color.White, fontSize = 12.sp)
                    }
                }else{
                    // weight(1f) stretches the title across the row so that TextAlign.Center
                    // centres it over the full width.
                    Text(
                        text = stringResource(com.evrerio.us.core.R.string.insufficient_funds_title).uppercase(),
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.white),
                        fontSize = 24.sp,
                        fontFamily = Barlow_Condensed_Bold,
                        letterSpacing = 1.2.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The body follows the same flag as the header. List mode shows ListQuickPurchase with
            // withdraw = false; otherwise InsufficientCard gets the shared deposit view model.
            if (createParlayVM.showListPayments) {
                ListQuickPurchase(withdraw = false)
            } else InsufficientCard(vmDeposit)
        }
    }
}
