/*
 * Draws the inside of a card for one payment type: its image loaded through Coil, its localized
 * name and a right arrow. The withdraw flag decides whether canWithdraw or canDeposit counts. That
 * choice only sets the name's color: dark when allowed, faded gray when not. NewPaymentMethodItem
 * supplies the card, its color and its click.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.evrerio.us.models.PaymentTypeResponse
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayBC

internal class NewPaymentMethodCardContent(
    private val payment: PaymentTypeResponse,
    private val withdraw: Boolean,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        val rowCurrent = payment
        val withdrawCurrent = withdraw
        // The row's 5dp start padding plus the image's own 7dp puts the icon 12dp from the card's
        // edge.
        Row(
            modifier = Modifier.padding (start = 5.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            // The image URL is the data and also both the disk and memory cache key, so each URL
            // is cached under one key. The ImageDecoder-based decoder lets animated images play.
            val imageRequest = ImageRequest.Builder(context)
                .data(rowCurrent.image)
                .diskCacheKey(rowCurrent.image)
                .memoryCacheKey(rowCurrent.image)
                .decoderFactory(ImageDecoderDecoder.Factory())
                .build()
            val enable = if (withdrawCurrent) rowCurrent.canWithdraw else rowCurrent.canDeposit
            AsyncImage(
                modifier = Modifier
                    .padding(start = 7.dp)
                    .size(20.dp),
                model = imageRequest,
                contentDescription = "",
            )
            // Any localized name containing "ach" in any case is shown as Bank Transfer. For
            // example, "ACH" becomes Bank Transfer, while other names keep their original case.
            val name = rowCurrent.paymentMethodLocalized.localizedName.lowercase()
            val nameSaved = if(name.contains("ach")) "Bank Transfer" else rowCurrent.paymentMethodLocalized.localizedName
            // The color repeats the enable choice: when withdraw is true only canWithdraw matters,
            // otherwise only canDeposit. For example, withdraw false with canDeposit false gives
            // GrayBC at half alpha.
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                text = nameSaved,
                style = TextStyle(
                    color = if (withdrawCurrent) if (rowCurrent.canWithdraw) Black28 else GrayBC.copy(alpha = 0.5f) else if (rowCurrent.canDeposit) Black28 else GrayBC.copy(alpha = 0.5f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat,
                    textAlign = TextAlign.Start,
                ),
            )
            // The name's weight(1f) takes all the width left between the icon and this arrow. The
            // trailing 8dp spacer keeps the arrow off the card's end edge.
            Image(
                modifier = Modifier.size(22.dp),
                painter = painterResource(R.drawable.right_expand),
                contentDescription = "",
            )
            Spacer(Modifier.width(8.dp))
        }
    }
}
