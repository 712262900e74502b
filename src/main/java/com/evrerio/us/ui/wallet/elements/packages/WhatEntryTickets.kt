/*
 * Shows a centered full-width row with an info icon and the caption "What are Entry Tickets?", and
 * tapping it sets whatTicketDialogVisible to true on PackagesViewModel. The same view model's
 * isSmall flag selects smaller icon and text sizes, so both the click effect and the layout depend
 * on that one instance.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.viewModels.PackagesViewModel

@Composable
fun WhatEntryTickets() {
    // getVM resolves the view model by class, and the instance it returns both receives the click
    // flag and decides the sizing.
    val vm = getVM(PackagesViewModel::class.java)
    // The click handler sits on the whole row, so tapping the icon, the spacer or the caption all
    // trigger it. For example, isSmall true gives a 14dp icon and 10sp text, while false gives
    // 16dp and 12sp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableOnce { vm.whatTicketDialogVisible = true },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        content = {
            Image(
                painter = painterResource(id = R.drawable.info_purple),
                contentDescription = "",
                modifier = Modifier.size(if (vm.isSmall) 14.dp else 16.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "What are Entry Tickets?",
                style = TextStyle(
                    color = Gray55,
                    fontSize = if (vm.isSmall) 10.sp else 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = montserrat,
                    textAlign = TextAlign.Center,
                    lineHeight = if (vm.isSmall) 10.sp else 12.sp,
                )
            )
        }
    )
}
