/*
 * Draws a full-width notice telling the user that only Visa and Mastercard cards are accepted. An
 * outer row holds a tinted, rounded inner row between two 16dp margins. The inner row lays out the
 * two card logos and then the message text, centred vertically.
 */
package com.evrerio.us.ui.wallet.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Gray55

@Composable
fun VisaMaster() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Fixed side margins, so the tinted box spans the parent width minus 32dp.
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives this row all the width the two spacers leave. background comes before
        // padding in the chain, so the 8dp padding sits inside the tinted rounded box.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
                .background(
                    color = Color(0xFFE6E4F2),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(
                    vertical = 8.dp,
                    horizontal = 8.dp
                )
        ) {
            Image(painter = painterResource(id = R.drawable.visa),
                contentDescription = "visa")
            Spacer(modifier = Modifier.width(2.dp))
            Image(painter = painterResource(id = R.drawable.mastercard),
                contentDescription = "mastercard")
            // This gap between the logos and the text is wider than the 2dp gap between the two
            // logos.
            Spacer(modifier = Modifier.width(8.dp))
            // Placed last, the text gets the width left after the logos and spacers, and it wraps
            // when it does not fit.
            Text(
                text = "Only Visa and Mastercard are accepted",
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontWeight = FontWeight.W600,
                    fontSize = 13.sp,
                    fontFamily = montserrat,
                    color = Gray55
                )
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}
