/*
 * Renders two stateless Compose pieces: a caption framed by 16 dp spacers, and a full-width
 * gradient banner with a centered, uppercased title. Neither depends on the other, so callers may
 * place them in any order.
 */
package com.evrerio.us.ui.wallet.elements.ssn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.core.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.ui.resources.White

/**
 * Emits three children with no layout of its own, so the caller's parent layout decides how they
 * stack.
 */
@Composable
fun TopSSN() {
    Spacer(modifier = Modifier.height(height = 16.dp))
    // Horizontal padding insets the caption from the screen edges, while the spacers supply the
    // vertical gap.
    Text(
        text = stringResource(R.string.collect_social_security),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        textAlign = TextAlign.Start,
        style = TextStyle(
            color = Gray88,
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            fontFamily = montserrat,
            lineHeight = 14.sp
        )
    )

    Spacer(modifier = Modifier.height(height = 16.dp))
}

@Composable
fun HeaderSSN() {
    // Padding comes after background, so the gradient also fills the 15 dp bands above and below
    // the title.
    Row(
        modifier = Modifier
            .background(brush = HeaderGradient)
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the title the whole row width, so TextAlign.Center centers it across the
        // full banner.
        Text(
            text = stringResource(R.string.verify_your_identity)
                .uppercase(),
            modifier = Modifier.weight(weight = 1f),
            color = White,
            fontSize = (24.sp),
            fontFamily = Barlow_Condensed_Bold,
            letterSpacing = 1.2.sp,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp
        )
    }
}
