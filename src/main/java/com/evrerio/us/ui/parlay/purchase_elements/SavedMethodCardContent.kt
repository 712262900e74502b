/*
 * Draws the inside of a card for one saved deposit method: an icon chosen by payment method id,
 * the customer's name, a description line built from the account fields, and a right arrow. The
 * description depends on whether the account name mentions card or bank. SavedMethodItem supplies
 * the card, its color and its click.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.evrerio.us.models.RecentDeposit
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88

internal class SavedMethodCardContent(
    private val payment: RecentDeposit
) {
    @Composable
    operator fun invoke(thisCard: ColumnScope) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(start = 5.dp, top = 8.dp, bottom = 8.dp)
                .fillMaxWidth()

        ) {
            // Icon by payment method id
            val img: Int = run {
                // Ids 67 and 68 share the credit card icon, and 34 and 35 each have their own. Any
                // other id, including unknown ones, falls back to bank_transfer.
                when(payment.paymentMethodId) {
                    68 -> R.drawable.credit_card
                    67 -> R.drawable.credit_card
                    34 -> R.drawable.venmo
                    35 -> R.drawable.paypal
                    else -> R.drawable.bank_transfer
                }
            }
            val text: String = run {
                // Matching ignores case, and the card test runs first, so a name containing both
                // words gets the card form. A bank name gives "Checking - Ending in " followed by
                // accountId. A null name fails both tests and shows No Account Name.
                if (payment.accountName?.lowercase()?.contains("card") == true)
                    return@run "Ending in ${payment.accountId} - Exp: ${payment.accountExpiration}"
                else if (payment.accountName?.lowercase()?.contains("bank") == true)
                    return@run "Checking - Ending in ${payment.accountId}"
                else
                    return@run (payment.accountName ?: "No Account Name")
            }
            // The row's 5dp start padding plus 7dp here places the 20dp icon 12dp from the card's
            // edge.
            Image(
                painter = painterResource(id = img),
                contentDescription = "",
                modifier = Modifier.padding(start = 7.dp, top = 0.dp, end = 0.dp, bottom = 0.dp).size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column all the width left after the icon, the spacers and
            // the arrow.
            Column(
                modifier = Modifier.wrapContentHeight().weight(1f),
            ) {
                // A null customer name gives empty text.
                Text(
                    text = payment.customerName ?: "",
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Black28,
                        fontSize = 14.5.sp,
                        fontFamily = montserrat,
                        fontWeight = FontWeight.W800,
                    ),
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = text,
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        color = Gray88,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat
                    )
                )
            }

            Image(
                painter = painterResource(id = R.drawable.right_expand),
                contentDescription = "",
                modifier = Modifier.size(22.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
