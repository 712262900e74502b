/*
 * Shows a payment status block made of a centered image and an optional message, with 16 dp gaps
 * around both. isCancelled chooses between two sets of drawable, message string and image size.
 * Everything else is the same in both states. The image loads through a Coil loader with an
 * ImageDecoder-based decoder, so animated drawables can play.
 */
package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Gray88

@Composable
fun StatusPayment(
    isCancelled: Boolean,
    showMessage: Boolean = true
) {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(ImageDecoderDecoder.Factory())
        }
        .build()
    // The defaults describe the processing state, with an image 235 dp wide and 149 dp high.
    var nameImage = R.drawable.procesing_payment
    var message = com.evrerio.us.core.R.string.tickets_will_arrive_shortly
    var cancelDimension =  235.dp
    var dimensions =  149.dp
    // Cancelled swaps in the cancel image and message and shrinks the image to a 157 by 157 dp
    // square.
    if (isCancelled) {
        nameImage = R.drawable.cancel
        message = com.evrerio.us.core.R.string.please_another_payment_method
        dimensions =  157.dp
        cancelDimension =  157.dp
    }
    // The spacers are emitted into the caller's layout, not the Column, so the caller's
    // arrangement decides where they sit.
    Spacer(Modifier.height(16.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the image sits inside the full-width Column, which centers it horizontally.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(nameImage)
                    .size(Size.ORIGINAL)
                    .build(),
                imageLoader = imageLoader
            ),
            contentDescription = "",
            modifier = Modifier
                .width(cancelDimension)
                .height(dimensions)
        )
    }
    Spacer(Modifier.height(16.dp))
    // When showMessage is false, only the image and the spacers are emitted.
    if (showMessage) {
        Text(
            text = stringResource(id = message),
            color = Gray88,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            )
        )
    }
    Spacer(Modifier.height(16.dp))
}
