/*
 * Shows bottom sheets that report the result of a ticket package payment or a parlay quick
 * purchase. In the package dialog, a single integer status field on PackagesViewModel decides the
 * title, the body, the button colour, the label and the click action. The value 0 means
 * processing, 1 means confirmed, and any other value means a failed transaction. A timed effect
 * moves the status from 0 to 1, and the button either leaves for the home route or returns the
 * user to payment method selection. The quick purchase content receives its status as a parameter
 * and changes flags on two other view models instead.
 */
package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R
import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.gradientCongrats
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.PackagesViewModel
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

@Composable
fun ConfirmationPackageDialog(vmPackage: PackagesViewModel) {
    // Because confirmValueChange always returns false, the sheet refuses every state change it is
    // asked to make, so a swipe cannot close it. It fully expands without a half-open step.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, confirmValueChange = { false }
    )
    // A null tier gives null, which never equals "war", so a missing tier selects the light style.
    val isDark = vmPackage.ticketInfo.tier?.lowercase() == "war"
    val context = LocalContext.current


    // Switch from "processing" to the confirmed state after a fixed delay
    LaunchedEffect(true) {
        // The key true never changes, so this runs once each time the dialog enters composition.
        // After 6500 ms it sets status 1 whatever the status is at that moment.
        vmPackage.delay(6500){
            vmPackage.statusConfirmation = 1
        }
    }

    ModalBottomSheet(
        onDismissRequest = { vmPackage.confirmPackageVisible = false },
        sheetState = state,
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = Modifier
                .background(brush = if (vmPackage.statusConfirmation == 1) gradientCongrats else Brush.verticalGradient(listOf(Color.White, Color.White)))
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))

            Text(
                text = stringResource(when(vmPackage.statusConfirmation){
                    0                       -> R.string.payment_processing
                    1                       -> R.string.congratulations_equipped

                    else                    -> R.string.problem_with_transaction
                }),
                color = Black28,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W800, fontFamily = montserrat, textAlign = TextAlign.Center)
            )

            // The body follows the same three-way split as the title. The confirmed summary needs
            // isDark and the view model, while the two StatusPayment calls differ only in their
            // flag.
            when(vmPackage.statusConfirmation){
                1                           -> {
                    ConfirmationPackage(isDark, vmPackage)
                }
                0                           -> {
                    StatusPayment(false)
                }
                else                        -> {
                    StatusPayment(true)
                }
            }

            HorizontalDivider(color = WhiteF1)
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .height(77.dp)
                    .background(Color.White)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The button is greyed out only while processing. This matches the click handler,
                // where status 0 does nothing.
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .background(color = if (vmPackage.statusConfirmation != 0) PurpleB0 else GrayE4, shape = RoundedCornerShape(22.dp))
                        .padding(start = 39.dp, top = 6.dp, end = 39.dp, bottom = 6.dp)
                        .click {
                            when(vmPackage.statusConfirmation){
                                1  ->{
                                    // The status is reset before the sheet is hidden, so the next
                                    // time the dialog opens it starts again from processing and
                                    // the 6500 ms effect runs again.
                                    vmPackage.statusConfirmation = 0
                                    vmPackage.confirmPackageVisible = false
                                    // The toast is scheduled through the view model's delay
                                    // instead of being shown at once, and navigation to HOME
                                    // starts right away. The toast therefore appears about 700 ms
                                    // after the screen change.
                                    vmPackage.delay(700){
                                        context.longToast("Your tickets will arrive in the wallet soon")
                                    }
                                    context.navigate(Route.HOME)
                                }
                                0  ->{}
                                else    -> {
                                    // On failure, four flags on the view model are set in turn:
                                    // hide this sheet, show the payment list, mark the balance as
                                    // not enough, and reopen the package purchase view. Together
                                    // they send the user back to choose another payment method.
                                    vmPackage.confirmPackageVisible = false
                                    vmPackage.showListPayments = true
                                    vmPackage.enoughBalance = false
                                    vmPackage.packagePurchaseVisible = true
                                }
                            }
                           },
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(if(vmPackage.statusConfirmation != 2) R.string.use_tickets_now else R.string.change_payment_method),
                        color = if(vmPackage.statusConfirmation != 0) White else Gray88,
                        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W600, fontFamily = montserrat)
                    )

                }
            }

            InsetSeparator()
        }
    }

}

@Composable
@Preview
fun ConfirmationDialogQuickPurchase(status:Int = 0){
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, confirmValueChange = { false }
    )
    val context = LocalContext.current

    ModalBottomSheet(
        onDismissRequest = { },
        sheetState = state,
        shape = RoundedCornerShape(8.dp)
    ) {
        ConfirmationDialogQuickPurchaseContent(status)
    }

}
@Composable
@Preview
fun ConfirmationDialogQuickPurchaseContent(status:Int = 0){
    val vm = getVM(ContestProfileViewModel::class.java)
    val vm1 = getVM(CreateParlayViewModel::class.java)

    Column(
        modifier = Modifier
            .background(brush = if (status == 1) gradientCongrats else Brush.verticalGradient(
                listOf(Color.White, Color.White)
            ))
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column (
            modifier= Modifier.padding(start = 10.dp, end = 10.dp, top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(if(status == 0) R.string.finalizing_parlay else R.string.problem_with_transaction),
                modifier = Modifier.fillMaxWidth(),
                color = Black28,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W800, fontFamily = montserrat, textAlign = TextAlign.Center)
            )

             if (status == 0) {
                 // While finalizing, no divider or button is drawn, so the user cannot act until
                 // the status changes from outside this function.
                 StatusPayment(false, false)
            } else {
                 StatusPayment(true)
                 HorizontalDivider(color = WhiteF1)

                 Column(
                     modifier = Modifier
                         .fillMaxWidth()
                         .height(77.dp)
                         .background(Color.White)
                         .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                     verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
                     horizontalAlignment = Alignment.CenterHorizontally
                 ) {
                     Row(
                         modifier = Modifier
                             .fillMaxWidth()
                             .height(45.dp)
                             .background(color = PurpleB0, shape = RoundedCornerShape(22.dp))
                             .padding(start = 39.dp, top = 6.dp, end = 39.dp, bottom = 6.dp)
                             .click {
                                 // Both processing dialog flags on the contest profile view model
                                 // are cleared, and the quick purchase flag on the parlay view
                                 // model is set. This hands the user back to the purchase flow to
                                 // pick another payment method.
                                 vm.showProcessingErrorDialog = false
                                 vm.showProcessingPaymentDialog = false
                                 vm1.showQuickPurchase = true
                             },
                         horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                         verticalAlignment = Alignment.CenterVertically
                     ) {
                         Text(
                             text = stringResource(R.string.change_payment_method),
                             color = White,
                             style = TextStyle(
                                 fontSize = 14.sp,
                                 fontWeight = FontWeight.W600,
                                 fontFamily = montserrat
                             )
                         )

                     }
                 }
             }
        }
        // The separator sits outside the padded inner column, so it spans the full width under
        // both states.
        InsetSeparator()
    }
}
