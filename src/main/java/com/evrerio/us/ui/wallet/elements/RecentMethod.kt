/*
 * Shows the recent payment method that DepositViewModel marks as selected, as one row followed by
 * a divider. The composable reads the view model's recentPaymentMethods at the selectedRecent
 * position, picks an icon from that entry's paymentMethodId and builds a second text line from its
 * accountName, accountId and accountExpiration. The customer name sits above that line, and a thin
 * gray divider, inset to match the row's padding, closes the block.
 */
package com.evrerio.us.ui.wallet.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun RecentMethod() {
    val vm: DepositViewModel = getVM()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The entry is picked by selectedRecent, so that value must point at an existing item in
        // recentPaymentMethods before this composable is shown.
        val deposit = vm.recentPaymentMethods[vm.selectedRecent]
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        )
        {
            Spacer(modifier = Modifier.width(8.dp))
            
            val paymentMethodId = deposit.paymentMethodId
            
            // Maps the payment method id to its provider icon
            val icon = run {
                // Ids 67 and 68 both get the card icon, and any id not listed here, such as 50,
                // falls through to the bank transfer icon.
                when (paymentMethodId) {
                    67, 68 -> R.drawable.credit_card
                    35 -> R.drawable.paypal
                    34 -> R.drawable.venmo
                    else -> R.drawable.bank_transfer
                }
            }
            
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The name is lowercased first, so "Visa CARD" counts as a card. The card test runs
            // before the bank test, so a name holding both words gets the card format. With
            // accountId 4321, a bank name yields "Checking - Ending in 4321". A null accountName
            // makes both safe-call chains null, which is not equal to true, so the fallback text
            // is shown.
            val description = run {
                when {
                    deposit.accountName?.lowercase()?.contains("card") == true -> "Ending in ${deposit.accountId} - Exp: ${deposit.accountExpiration}"
                    deposit.accountName?.lowercase()?.contains("bank") == true -> "Checking - Ending in ${deposit.accountId}"
                    else -> deposit.accountName?:"No Account Name"
                }
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A missing customer name leaves the title blank instead of failing.
                val title = deposit.customerName ?: ""
                Text(
                    text = title,
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Black28,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = montserrat
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = description,
                    modifier = Modifier,
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        color = Gray88,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat
                    )
                )
            }
        }
        // The divider uses the same 16 dp horizontal inset as the row above, so the two line up.
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = GrayE4,
        )
    }
}
