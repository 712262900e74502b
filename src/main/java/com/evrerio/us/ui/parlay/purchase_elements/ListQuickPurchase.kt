/*
 * Renders a payment-method picker with, in order, the saved methods (when any exist), an "add a
 * new method" heading with a divider, card logos, and a lazy list with one row per available
 * payment method. Three view models supply the method lists and are passed down to each row. The
 * withdraw flag goes to the saved-methods block and to every row, and it also hides the closing
 * separator.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.wallet.elements.VisaMaster
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel

@Composable
fun ListQuickPurchase(
    withdraw : Boolean
) {
    val depositVM = getVM(DepositViewModel::class.java)
    val parlayVM = getVM(CreateParlayViewModel::class.java)
    val packageVM = getVM(PackagesViewModel::class.java)

    // With no recent payment methods, the saved-methods block is left out and the layout starts at
    // the spacer.
    if (depositVM.recentPaymentMethods.isNotEmpty())
        SavedMethods(withdraw)

    Spacer(Modifier.height(10.dp))
    Text(
        stringResource(R.string.add_a_new_method),
        color = Black28,
        fontSize = 16.sp,
        fontWeight = FontWeight.W800,
        fontFamily = montserrat,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    HorizontalDivider(
         modifier = Modifier.padding(horizontal = 0.dp),
         thickness = 1.dp,
         color = GrayE4
     )

    Spacer(Modifier.height(8.dp))
    VisaMaster()

    LazyColumn {
        val paymentMethods = depositVM.paymentMethods
        // The row count equals the list size, so an empty list shows no rows. NewPaymentMethodItem
        // returns a composable that is called with the item scope and the index, and each row gets
        // the whole list.
        items(
            paymentMethods.size,
            itemContent = { index -> NewPaymentMethodItem(
                paymentMethods,
                false,
                depositVM,
                withdraw,
                packageVM,
                parlayVM
            )(this, index) }
        )
    }

    Spacer(Modifier.height(10.dp))
    // The closing separator appears only when withdraw is false.
    if (!withdraw) {
        InsetSeparator()
    }

}
