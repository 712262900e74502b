/*
 * Draws one transaction-history row: a 40dp circular icon chosen from the transaction title, an
 * 8dp gap, then the transaction's middle details and its amount. The row fills the available
 * width, has 16dp horizontal and 10dp vertical padding, and centres its children vertically.
 */
package com.evrerio.us.ui.wallet.elements.transaction_history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrerio.us.R
import com.evrerio.us.models.TransactionHistoryData

@Composable
fun ItemTransactionHistory(transaction: TransactionHistoryData) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The ConstraintLayout holds only the icon, which is pinned to its parent's start, top and
        // bottom at a fixed 40dp by 40dp, so the layout wraps to that size.
        ConstraintLayout(modifier = Modifier.background(Color.Transparent)) {
            val (img, line) = createRefs()
            Image(
                painter = when {
                    // The title is lowercased before matching, so "Deposit" and "DEPOSIT" both
                    // contain "depos". A null title makes each check compare null with true, which
                    // is false, so it falls through to the ticket icon. For example, "Withdrawal"
                    // becomes "withdrawal", fails the first check, matches "withd" and gets
                    // money_history.
                    transaction.title?.lowercase()?.contains("depos") == true -> painterResource(R.drawable.money_history)

                    transaction.title?.lowercase()?.contains("withd") == true -> painterResource(R.drawable.money_history)

                    else -> painterResource(R.drawable.ticket_history)
                },
                contentDescription = "null",
                Modifier
                    .constrainAs(img) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.value(40.dp)
                        height = Dimension.value(40.dp)
                    }
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,

                )

        }
        Spacer(modifier = Modifier.width(8.dp)) // Espacio entre las columnas
        // weight(1f) gives MiddleInfo all the width left after the icon, the spacer and AmountInfo
        // are measured, which keeps AmountInfo at the row's end.
        MiddleInfo(transaction, Modifier.weight(1f))
        AmountInfo(transaction)
    }

}
