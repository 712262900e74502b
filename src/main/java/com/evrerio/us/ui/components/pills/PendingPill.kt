/*
 * Draws a tappable amber pill with an info icon and a PENDING label, and a tap sets the contest
 * profile view model's pending-payment flag.
 */
package com.evrerio.us.ui.components.pills

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.viewModels.contest.ContestProfileViewModel

@Composable
internal fun PendingPill() {
    // The view model is looked up through getVM on each composition.
    val vm = getVM(ContestProfileViewModel::class.java)
    // Background and border share the 20dp rounded shape, so the fill matches the outline, and the
    // fill's 0x33 alpha is 51/255, about 20% opacity. The start padding is 8dp against 4dp at the
    // end because the label adds its own 4dp on both sides.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(color = Color(0x33F5CC45), shape = RoundedCornerShape(20.dp))
            .border(
                width = 1.dp,
                color = Color(0xFFFCA512),
                shape = RoundedCornerShape(20.dp)
            )
            .padding(start = 8.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
            .clickableOnce {
                vm.showPendingPaymentDialog = true
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.None draws the drawable at its intrinsic size within the 18dp box, without
        // scaling.
        Image(
            painter = painterResource(id = R.drawable.info_pending),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            modifier = Modifier
                .size(18.dp)
        )

        // The 8dp top and bottom padding sets the pill's height around the 16sp text, and the
        // color repeats the border's.
        Text(
            text = "PENDING",
            modifier = Modifier
                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = Barlow_Condensed_Bold,
                textAlign = TextAlign.Center,
                color = Color(0xFFFCA512)
            )

        )
    }

}
