/*
 * Shows a rounded "You Receive" row that reads the amount, the selected payment method and the
 * deposit-match flag from the shared DepositViewModel. When minus is set, the figure is the amount
 * less the selected method's withdrawal fee. Otherwise it is the amount itself, raised by the
 * deposit match when that is checked.
 */
package com.evrerio.us.ui.wallet.elements.deposit_match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.toDecimalFormat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun YouReceive(minus: Boolean = false) {

    // Gets the DepositViewModel through getVM; every value read below comes from this instance.
    val vm = getVM(DepositViewModel::class.java)

    // This is null when no payment method's id equals vm.selected, and the fee below then falls
    // back to its default percentage.
    val currentMethod = vm.paymentMethods.firstOrNull { it.id == vm.selected}

    Row(
        modifier = Modifier.padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .background(color = WhiteF1, shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 7.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "You Receive",
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Black28,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                )
            )
            // Without a fee on the selected method, 2.5% is assumed
            val transactionFee = ((currentMethod?.withdrawalFee ?: 2.5) / 100) * vm.amountDW
            // Example: amountDW 100 with the 2.5% fallback gives a fee of 2.5, leaving 97.5.
            val amount = (vm.amountDW - transactionFee)
            val youReceive = if (amount.toString().isNotEmpty()) amount.toString().toDouble().toDecimalFormat() else ""

            // The match branches apply only when minus is false; with minus true the fee-adjusted
            // youReceive is shown instead.
            val customMatch = if (!minus) {
                // A checked match below 251 doubles the amount, e.g. 100 shows 200.
                if (vm.depositMatchChecked && vm.amountDW < 251)
                    if ((vm.amountDW * 2).toString().isNotEmpty()) (vm.amountDW * 2).toString().toDouble().toDecimalFormat() else ""
                else if (vm.depositMatchChecked && vm.amountDW > 250)
                    // Above 250 the match adds a flat 250, e.g. 400 shows 650.
                    if ((250 + vm.amountDW).toString().isNotEmpty()) (250 + vm.amountDW).toString().toDouble().toDecimalFormat() else ""
                else
                    if (vm.amountDW.toString().isNotEmpty()) vm.amountDW.toString().toDouble().toDecimalFormat() else ""
            } else youReceive


            // weight(1f) fills the row width left after the label, so TextAlign.End puts the
            // figure at the right edge.
            Text(
                text = customMatch,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = TextStyle(
                    color = Black28,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W900,
                    fontFamily = montserrat,
                )
            )
        }
    }
}
