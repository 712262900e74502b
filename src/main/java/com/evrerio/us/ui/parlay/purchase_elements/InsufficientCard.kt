/*
 * Shows a purchase card for when funds are short: a payment-method row, the contest entry fee as
 * the cost, and a create-parlay button. Tapping the button either starts a deposit for the entry
 * fee, or shows a processing dialog, waits, runs a quick transaction, checks that the contest is
 * still available and then creates the parlay. The card keeps no state of its own; it reads and
 * sets flags and fields on view models obtained through getVM. handleInsufficientCard runs the
 * same tap logic outside composition, with the view models passed in.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.toDecimalFormat
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.fonts.sofia_pro_bold
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel
import com.evrerio.us.viewModels.contest.checkContestAvailability
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

@Composable
fun InsufficientCard(model: DepositViewModel = DepositViewModel()) {
    // These view models are the card's only output channel: flags set on them, such as
    // showQuickPurchase or showProcessingPaymentDialog, are what change the rest of the UI.
    var placeParlayVm = getVM<PlaceParlayViewModel>()
    var contestVm = getVM<ContestProfileViewModel>()
    var createParlayVm = getVM<CreateParlayViewModel>()
    var packagesVm = getVM<PackagesViewModel>()

    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Spacer(Modifier.height(16.dp))
        // Keyed on createParlayVm, so RowPaymentMethod gets the same lambda across recompositions
        // until that view model changes.
        val addCardCall = remember(createParlayVm) { {
            createParlayVm.showListPayments = true
        }}
        RowPaymentMethod(model, action = addCardCall)
        Spacer(Modifier.height(16.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp), Arrangement.Start, Alignment.Top
        ) {
            Row(Modifier
                .background(color = WhiteF1, shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 7.dp), Arrangement.Start, Alignment.CenterVertically) {

                Text(
                    text = "Cost", textAlign = TextAlign.Start,
                    style = TextStyle(Black28, 14.sp, fontWeight = FontWeight.W800, fontFamily = montserrat)
                )

                Text(text = placeParlayVm.parlayContest.entryFee.let { if (it.isEmpty()) { "" } else { it.toDouble().toDecimalFormat() } }, modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = TextStyle(Black28, 14.sp, fontWeight = FontWeight.W800, fontFamily = montserrat)
                )
            }
        }
        Spacer(Modifier.height(8.dp))

        HorizontalDivider(thickness = 1.dp, color = GrayE4, modifier = Modifier.padding(horizontal = 0.dp))

        // Without a recent payment method a deposit is started; otherwise a quick purchase is run after a short delay
        val placeCall = remember(model, placeParlayVm, createParlayVm, contestVm, packagesVm) { {
            // Fires on every tap, before either branch is chosen.
            AdjustTrack.trackEvent("ADJUST_EVENT_TOKEN")
            if (model.selectedRecent == -1){
                val amount = placeParlayVm.parlayContest.entryFee.toDouble()
                createParlayVm.showQuickPurchase = false
                // amountDW must be set before initTransaction so the deposit is made for exactly
                // the entry fee, e.g. "25" gives 25.0.
                model.amountDW = amount
                model.initTransaction(false, "insufficient")
            } else {
                createParlayVm.showQuickPurchase = false
                // The dialog is shown at once, so it stays visible through the 1500 ms wait and
                // the transaction that follows.
                contestVm.showProcessingPaymentDialog = true
                // Each step runs only inside the callback of the one before, so createParlay runs
                // last and only if every earlier step invokes its lambda.
                packagesVm.delay(1500) {
                    model.initQuickTransaction(createParlayVm) {
                        contestVm.checkContestAvailability(placeParlayVm.parlayContest.id) {
                            createParlayVm.showQuickPurchase = false
                            createParlayVm.createParlay()
                        }
                    }
                }
            }
        }}
        // The click modifier covers the whole box, so a tap on the image or the label runs
        // placeCall.
        Box(Modifier.padding(15.dp).click(placeCall), contentAlignment = Alignment.Center) {
            Image(painterResource(R.drawable.create_gold_btn), "")
            // The full-width, centered label sits on top of the button image, because the Box
            // stacks its children and centers them.
            Text(text = "Create parlay".uppercase(), modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center, style = TextStyle(Black28, 18.sp, fontFamily = sofia_pro_bold)
            )
        }
    }
}

// Create-parlay tap without enough funds: a deposit without a recent payment method, else a quick purchase
fun handleInsufficientCard(
    model: DepositViewModel,
    placeParlayVm: PlaceParlayViewModel,
    createParlayVm: CreateParlayViewModel,
    contestVm: ContestProfileViewModel,
    packagesVm: PackagesViewModel
) {
    // Keep these steps in line with placeCall in InsufficientCard, which has the same order and
    // values.
    AdjustTrack.trackEvent("ADJUST_EVENT_TOKEN")
    if (model.selectedRecent == -1){
        val amount = placeParlayVm.parlayContest.entryFee.toDouble()
        createParlayVm.showQuickPurchase = false
        model.amountDW = amount
        model.initTransaction(false, "insufficient")
    } else {
        createParlayVm.showQuickPurchase = false
        contestVm.showProcessingPaymentDialog = true
        // Same 1500 ms wait and nested callbacks as in the card: createParlay is reached only
        // after the quick transaction and the availability check call back.
        packagesVm.delay(1500) {
            model.initQuickTransaction(createParlayVm) {
                contestVm.checkContestAvailability(placeParlayVm.parlayContest.id) {
                    createParlayVm.showQuickPurchase = false
                    createParlayVm.createParlay()
                }
            }
        }
    }
}
