/*
 * Renders the middle text block and the amount block of a transaction history row from one
 * TransactionHistoryData, with no state shared between them. MiddleInfo stacks the uppercased
 * title, an optional subtitle and the transaction ID, next to a copy control that puts the ID on
 * the clipboard and shows a toast. AmountInfo shows either the money value or the ticket count,
 * coloured by transType, and adds an entry-tickets label whenever a ticket count is present.
 * MiddleInfo takes its layout from the caller's modifier, while AmountInfo sizes itself.
 */
package com.evrerio.us.ui.wallet.elements.transaction_history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.context.shortToast
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.TransactionHistoryData
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.resources.WannaGreen

@Composable
fun MiddleInfo(
    transaction: TransactionHistoryData,
    modifier: Modifier
) {
    // Context and clipboard are read here during composition because the click lambda below runs
    // outside composition, where CompositionLocals cannot be read.
    val context = LocalContext.current
    val manager: ClipboardManager = LocalClipboardManager.current
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null title renders as empty text, so the title line still takes up space in the
        // column.
        Text(
            text = transaction.title?.uppercase() ?: "",
            style = TextStyle(
                color = Black28,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat,
                letterSpacing = 0.6.sp
            )
        )
        // The subtitle and its 7dp spacer appear only for a non-null, non-empty subtitle.
        // Otherwise the ID row sits directly under the title after the single spacer below.
        if (transaction.subtitle != null && transaction.subtitle?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = transaction.subtitle ?: "Sub Title",
                style = TextStyle(
                    color = GrayBC,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = montserrat,
                    letterSpacing = 0.6.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(7.dp))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // A null transId shows the placeholder "Trans-ID-Number", and the copy action copies
            // that same placeholder, so what is shown always matches what is copied.
            Text(
                text = transaction.transId ?: "Trans-ID-Number",
                style = TextStyle(
                    color = GrayBC,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    letterSpacing = 0.32.sp
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon and the "Copy" label share one clickableOnce row, so tapping either of them
            // triggers the copy.
            Row(Modifier.clickableOnce(
                        onClick = {
                            context.shortToast("Transaction ID copied")
                            manager.setText(AnnotatedString(transaction.transId ?: "Trans-ID-Number"))
                        }
                    ), verticalAlignment = Alignment.CenterVertically) {
                // The copy icon is drawn at 14dp and cropped to a circle.
                Image(
                    painter = painterResource(id = R.drawable.content_copy),
                    contentDescription = "null",
                    modifier = Modifier
                        .size(14.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Text("Copy", color = Gray55, fontSize = 12.sp)
            }
        }
    }
}

@Composable
fun AmountInfo(
    transaction: TransactionHistoryData
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(7.dp))
        // Money takes precedence over tickets. For example, money "$5.00" with entryTickets "2"
        // shows "$5.00", and if both are null the text is empty. The colour is red for DR and
        // DR_TICKET, green for CR and CR_TICKET, and gray for any other value, including null.
        Text(
            text = when {
                transaction.money != null -> transaction.money ?: "$0.00"
                transaction.entryTickets != null -> transaction.entryTickets ?: ""
                else -> ""
            },
            style = TextStyle(
                color = when (transaction.transType) {
                    "DR", "DR_TICKET" -> Red2E
                    "CR_TICKET", "CR" -> WannaGreen
                    else -> GrayBC
                },
                fontSize = 12.sp,
                fontWeight = FontWeight.W800,
                fontFamily = montserrat
            )
        )
        // This check is independent of the branch above, so a transaction with both money and
        // entryTickets shows the money amount with the tickets label under it.
        if (transaction.entryTickets != null) {
            Spacer(modifier = Modifier.height(6.dp))
            // The label uses the same transType colour mapping as the amount, so the two lines
            // always match in colour.
            Text(
                text = if ((transaction.entryTickets?.toInt() ?: 0)> 1)
                    stringResource(id = com.evrerio.us.core.R.string.entry_tickets)
                else
                    stringResource(id = com.evrerio.us.core.R.string.entry_tickets),
                style = TextStyle(
                    color = when (transaction.transType) {
                        "DR", "DR_TICKET" -> Red2E
                        "CR_TICKET", "CR" -> WannaGreen
                        else -> GrayBC
                    },
                    fontSize = 10.9.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat
                )
            )
        }
    }
}
