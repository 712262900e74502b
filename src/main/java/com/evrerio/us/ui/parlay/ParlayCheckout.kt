package com.evrerio.us.ui.parlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrerio.us.ui.components.checkout.ConfirmPicksBottomItem

// Checkout route of PlaceParlayNavigation: the picks summary with its confirm button
@Composable
fun ParlayCheckout() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom
    ) {
        ConfirmPicksBottomItem(showConfirmBtn = true)
    }
}
