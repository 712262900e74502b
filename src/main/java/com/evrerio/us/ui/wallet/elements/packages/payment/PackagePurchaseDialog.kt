/*
 * Shows the package purchase flow in a fully expanded modal bottom sheet whose content switches on
 * two PackagesViewModel flags. When the sheet first enters composition it asks DepositViewModel
 * for payment methods. enoughBalance decides whether a gradient header is drawn at all.
 * showListPayments picks both the header content (a Back control or a confirm-payment title) and
 * the body (the quick-purchase payment list or the ticket purchase view). Dismissing the sheet
 * only clears packagePurchaseVisible on the view model.
 */
package com.evrerio.us.ui.wallet.elements.packages.payment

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
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.parlay.purchase_elements.ListQuickPurchase
import com.evrerio.us.ui.resources.GrayF4
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel

@Composable
fun PackagePurchaseDialog(vmPackage: PackagesViewModel) {
    val vm = getVM(DepositViewModel::class.java)

    // skipPartiallyExpanded = true removes the half-open state, so the sheet goes straight to
    // fully expanded and collapses only by being dismissed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // The constant key means this runs once each time the dialog enters composition, not on every
    // recomposition, and is cancelled if the dialog leaves composition first.
    LaunchedEffect(true) {
        vm.getPaymentMethods(true)
    }

    // Dismissal changes no other state here, so showListPayments keeps whatever value it had.
    ModalBottomSheet(
        onDismissRequest = { vmPackage.packagePurchaseVisible = false },
        sheetState = sheetState,
        shape = RoundedCornerShape(8.dp)
    ) {
        // The background follows the body: gray while the payment list is shown, white while the
        // ticket view is shown.
        Column(
            modifier = Modifier
                .background(if (vmPackage.showListPayments) GrayF4 else White)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // The header row is drawn only when enoughBalance is false. With enough balance the
            // sheet opens directly on the body.
            if (!vmPackage.enoughBalance) {
                Row(
                    Modifier
                        .background(HeaderGradient)
                        .fillMaxWidth()
                        .padding(vertical = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (vmPackage.showListPayments)
                        // Tapping Back clears showListPayments. That single flag swaps this header
                        // for the title and the body from ListQuickPurchase to PurchaseTickets.
                        Row(Modifier.click { vmPackage.showListPayments = false }, verticalAlignment = Alignment.CenterVertically) {
                            // The forward arrow is rotated 180 degrees so it points back.
                            Image(
                                painter = painterResource(R.drawable.arrow_forward_white),
                                contentDescription = "image description",
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .width(24.dp)
                                    .height(24.dp)
                                    .rotate(180f),
                                contentScale = ContentScale.None
                            )
                            Text("Back", color = Color.White, fontSize = 12.sp)
                        }
                    else
                        Text(
                            text = stringResource(id = com.evrerio.us.core.R.string.confirm_payment).uppercase(),
                            modifier = Modifier.weight(1f),
                            color = colorResource(R.color.white),
                            fontSize = 24.sp,
                            fontFamily = Barlow_Condensed_Bold,
                            letterSpacing = 1.2.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 21.sp
                        )
                }
            }
            // This choice and the header's choice read the same flag, so the Back control always
            // appears together with the payment list.
            if (vmPackage.showListPayments)
                ListQuickPurchase(true)
            else
                PurchaseTickets()
            // The separator is drawn after either body, so the sheet's bottom inset is the same in
            // both states.
            InsetSeparator()
        }
    }
}
