/*
 * Builds the subscription-management screen in Jetpack Compose. ManageSubscriptionScreen stacks an
 * illustrated message at the top and a divider plus a cancel button at the bottom, inside a
 * Scaffold. The cancel button's click sets showCancelConfirmation on a SubscriptionsViewModel
 * obtained through getVM. CancelSheet and SubscriptionCanceledConfirmationDialog are composed
 * after the Scaffold.
 */
package com.evrerio.us.ui.wanna_club.manage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Semi_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.GrayEC
import com.evrerio.us.ui.resources.GrayF3
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.wanna_club.sheets.CancelSheet
import com.evrerio.us.ui.wanna_club.sheets.SubscriptionCanceledConfirmationDialog
import com.evrerio.us.ui.wanna_club.util.SubscriptionTopBar
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel
import androidx.compose.material3.HorizontalDivider

@Composable
fun ManageSubscriptionScreen() {
    val vm = getVM(SubscriptionsViewModel::class.java)
    // The top bar gets an empty title, and the content column is padded by the Scaffold's insets
    // so it does not sit under the bar.
    Scaffold(
        topBar = {
            SubscriptionTopBar("")
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize().padding(it),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                InfoManageSubscription()
                // The weighted spacer takes all leftover height in the column, which pushes the
                // divider and the cancel button to the bottom edge whatever the screen height.
                Spacer(modifier = Modifier.weight(1f))
                LinkDividerSubscriptions()
                CancelButtonSubscriptions()
            }

        }
    )
    // These two are composed as siblings of the Scaffold, not inside its content column, so the
    // column's layout does not position them.
    CancelSheet()
    SubscriptionCanceledConfirmationDialog()
}


@Composable
fun InfoManageSubscription() {
    // The column wraps its children's height here, so spacedBy mainly puts 10dp between the image
    // and each text. CenterVertically only matters if the column is given extra height.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Crop scales the drawable to cover the fixed 190x188dp box while keeping its
        // aspect ratio, and trims whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.parrot_subscription),
            contentDescription = "image description",
            modifier = Modifier
                .width(190.dp)
                .height(188.dp),
            contentScale = ContentScale.Crop

        )
        // The headline is uppercased at runtime, so the source string keeps normal casing.
        Text(
            text = "Do you like your finger?".uppercase(),
            style = TextStyle(
                fontSize = 20.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight(700),
                color = Gray55,
                textAlign = TextAlign.Center,
                letterSpacing = 0.6.sp,
                fontFamily = Barlow_Condensed_Semi_Bold
            )
        )
        Text(
            text = "We suggest you use it to tap the back arrow.",
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 14.sp,
                fontWeight = FontWeight(600),
                color = Gray55,
                textAlign = TextAlign.Center,
                fontFamily = montserrat
            )
        )

    }
}

@Composable
fun CancelButtonSubscriptions() {
    val vm = getVM(SubscriptionsViewModel::class.java)
    // The 77dp bar with 16dp padding on each side leaves 77 - 32 = 45dp of inner height, which is
    // exactly the pill row's height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(77.dp)
            .background(GrayF3)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // The background is drawn before the horizontal padding, so the pill spans the full row
        // width. A 32dp corner radius on a 45dp-tall row is more than half the height (22.5dp), so
        // both ends render fully rounded.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .background(color = GrayEC, shape = RoundedCornerShape(32.dp))
                .padding(start = 16.dp, end = 16.dp)
                .click { vm.showCancelConfirmation = true },
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Cancel my subscription",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    color = Red2E,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat
                )
            )
        }
    }
}

// Divider between the screen's info and the cancel button
@Composable
fun LinkDividerSubscriptions() {
    // A material3 HorizontalDivider fills the available width by default, so this line spans the
    // whole column above the cancel bar.
    HorizontalDivider(thickness = 1.dp, color = GrayEC)
}
