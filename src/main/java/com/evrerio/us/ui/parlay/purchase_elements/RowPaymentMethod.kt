/*
 * Draws a tappable row that shows the deposit's current payment method: an 18dp icon loaded with
 * Coil, a label and a right chevron, with any tap on the row forwarded to action. All state comes
 * from DepositViewModel: selected holds a payment method id, and selectedRecent holds an index
 * into recentPaymentMethods or -1 for none. A one-time effect sets selected to 0 when a recent
 * deposit is chosen. In that state the row shows the recent account's holder and masked details
 * instead of the method's localized name.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.viewModels.DepositViewModel

/**
 * When no model is passed, the default argument builds a new DepositViewModel on each call.
 */
@Composable
fun RowPaymentMethod(
    model: DepositViewModel = DepositViewModel(),
    action: () -> Unit
) {
    // When a recent deposit is selected, reset the regular payment method selection
    LaunchedEffect(true) {
        // LaunchedEffect keyed on a constant runs only on first composition, so later changes to
        // selectedRecent do not re-run this check.
        if (!model.recentPaymentMethods.isNullOrEmpty() &&
        model.selectedRecent != -1) {
            model.selected = 0
        }
    }
    // Finds the payment method whose id equals model.selected, or null when none matches; as a
    // lambda it reads the current state each time it is called.
    val selectedIndex = {
        model.paymentMethods.firstOrNull {
            it.id == model.selected
        }
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .click {
                action()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon source: with no recent pick (-1) or no recents, the selected method is used;
        // otherwise it is the method whose id matches the chosen recent's paymentMethodId, so
        // selectedRecent must then be a valid index into recentPaymentMethods.
        val data =
            if (model.selectedRecent == -1)
                selectedIndex()
            else if (!model.recentPaymentMethods.isNullOrEmpty())
                model.paymentMethods.firstOrNull {
                    it.id == model.recentPaymentMethods[model.selectedRecent].paymentMethodId
                }
            else selectedIndex()
        val context = LocalContext.current
        // When no method matches, data is null and the null image URL serves as both the request
        // data and the cache keys.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(data?.image)
                .diskCacheKey(data?.image)
                .memoryCacheKey(data?.image)
                .decoderFactory(ImageDecoderDecoder.Factory())
                .build(),
            contentDescription = "",
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Recent-account details appear only when recents exist, selectedRecent is not -1 and
        // selected is 0, the state the effect above sets; e.g. selected 0 and selectedRecent 1
        // shows recent entry 1.
        if (model.recentPaymentMethods.isNullOrEmpty() || (model.selected != 0 || model.selectedRecent == -1))
            Text(model.paymentMethods.firstOrNull {
                it.id == model.selected
            }?.paymentMethodLocalized?.localizedName?.let {
                // Case-insensitive match: a name like "ACH Debit" is shown as "Bank Transfer", and
                // a missing method or name yields an empty label.
                if (it.lowercase().contains("ach"))
                    "Bank Transfer"
                else
                    it
            } ?: "",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Black28,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                )
            )
        else {
            val modelRow = model.recentPaymentMethods[model.selectedRecent]
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modelRow.customerName ?: "",
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        color = Black28,
                        fontSize = 14.5.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = montserrat,
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    modelRow.accountName?.let {
                        // Card is tested before bank, so an account name containing both, such as
                        // "Bank Card", gets the card format with expiry.
                        if (it.lowercase().contains("card"))
                            "Ending in ${modelRow.accountId} - Exp: ${modelRow.accountExpiration}"
                        else if (it.lowercase().contains("bank"))
                            "Checking - Ending in ${modelRow.accountId}"
                        else
                            modelRow.accountName ?: "No Account Name"

                    } ?: "No Account Name",
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        color = Gray88,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The chevron sits at the right edge because the label before it takes the remaining width
        // through weight(1f).
        Image(
            painter = painterResource(id = R.drawable.right_expand),
            contentDescription = "",
            modifier = Modifier.size(22.dp)
        )
    }
}
