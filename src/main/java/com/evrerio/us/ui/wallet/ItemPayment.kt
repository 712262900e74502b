/*
 * Renders one payment method as a tappable card row for either the deposit or the withdraw flow,
 * chosen by the withdraw flag. A tap writes the method's id into the DepositViewModel's selected
 * field, and the card reads that field back to draw a purple border when the ids match.
 * Availability (canWithdraw or canDeposit, depending on the flow) decides whether a tap selects
 * the method, and dims the background and label when it is false. Screen width decides whether
 * labels are shortened and, in withdraw mode, shrunk.
 */
package com.evrerio.us.ui.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.PaymentTypeResponse
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun ItemPayment(
    payment: PaymentTypeResponse,
    withdraw: Boolean,
) {
    // The view model comes from getVM, and selection state lives there rather than in this
    // composable, so the border follows vm.selected.
    val vm = getVM(DepositViewModel::class.java)
    val conf = LocalConfiguration.current
    val screenWidth = conf.screenWidthDp.dp
    // A screen narrower than 380dp counts as small; for example, a 360dp-wide phone is small and a
    // 411dp one is not.
    val isSmallDevice = screenWidth < 380.dp
    Card(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .click {
                // In withdraw mode only methods with canWithdraw are selected, and taps on
                // unavailable ones do nothing.
                if (withdraw) {
                    if (payment.canWithdraw) {
                        vm.selected = payment.id
                        // syncPrevMethod runs only on a withdraw selection, after selected has
                        // been updated, so it is called with the new id already in place.
                        vm.syncPrevMethod()
                    }
                } else {
                    // Deposit selection sets the id without calling syncPrevMethod.
                    if (payment.canDeposit) {
                        vm.selected = payment.id
                    }
                }
            },
        colors = CardDefaults.cardColors(
            containerColor = if (withdraw) if (!payment.canWithdraw) WhiteF1.copy(alpha = 0.7f) else White else if (!payment.canDeposit) WhiteF1.copy(alpha = 0.7f) else White
        ),
        border = if (vm.selected == payment.id) BorderStroke(
            1.dp, PurpleB0
        ) else null
    ) {

        Row(
            modifier = Modifier
                .padding(start = 5.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image URL is used as both the disk and memory cache key, and the
            // ImageDecoderDecoder factory lets animated formats decode.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(payment.image).diskCacheKey(payment.image)
                    .memoryCacheKey(payment.image).decoderFactory(ImageDecoderDecoder.Factory())
                    .build(),
                contentDescription = "",
                Modifier
                    .padding(start = 7.dp)
                    .size(20.dp)
            )
            // The name is lowercased before matching, so "ACH" and "ach" both show "Bank
            // Transfer", and the ach test runs before the visa test.
            Text(
                modifier = Modifier.padding(16.dp),
                text = if (payment.paymentMethodLocalized.localizedName.lowercase()
                        .contains("ach")
                ) {
                    "Bank Transfer"
                } else if (payment.paymentMethodLocalized.localizedName.lowercase()
                        .contains("visa")
                ) {
                    // Card names are shortened on narrow screens
                    if (isSmallDevice) {
                        // take(11) keeps the first 11 characters, so "Visa/Mastercard" becomes
                        // "Visa/Master", and shorter names stay whole.
                        payment.paymentMethodLocalized.localizedName.take(11)
                    } else {
                        payment.paymentMethodLocalized.localizedName
                    }
                } else {
                    payment.paymentMethodLocalized.localizedName
                },
                maxLines = 1,
                style = TextStyle(
                    fontSize = if (withdraw) {
                        // Only withdraw mode drops to 12sp on narrow screens, while deposit always
                        // uses 14sp.
                        if (isSmallDevice) {
                            12.sp
                        } else {
                            14.sp
                        }
                    } else 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    color = if (withdraw) {
                        // An unavailable method gets a half-transparent gray label to match its
                        // dimmed card.
                        if (payment.canWithdraw) Black28 else GrayBC.copy(alpha = 0.5f)
                    } else {
                        if (payment.canDeposit) Black28 else GrayBC.copy(alpha = 0.5f)
                    },
                    textAlign = TextAlign.Start
                )
            )

        }


    }
}
