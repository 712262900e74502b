/*
 * Draws a yellow or purple ticket image with a count centered over it in heavy Montserrat text.
 * The image width depends on how many characters the string has. The text is shown as given or
 * formatted as money. The packages view model supplies only the small-screen flag that picks the
 * font size.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.evrerio.us.core.utils.formatAsMoneyWithoutSign
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.BlackWar
import com.evrerio.us.viewModels.PackagesViewModel

@Composable
fun Ticket(yellow: Boolean, tickets: String) {
    // The view model is read only for isSmall, which selects 29sp instead of 36sp text.
    val vm = getVM(PackagesViewModel::class.java)
    // The Box stacks the text over the image, both centered.
    Box(Modifier,
        Alignment.Center)
    {
        val image = painterResource(if(yellow) R.drawable.yellow_ticket else R.drawable.purple_ticket)
        // The ticket image widens with the number of characters shown on it
        Image(painter = image, contentDescription = "",
            Modifier.width(when(tickets.length) { 1 -> 50.dp; 2 -> 75.dp; 3 -> 105.dp; 4 -> 145.dp; 5 -> 150.dp; else -> 80.dp }).height(44.dp),
            contentScale = ContentScale.FillBounds)
        Text(if(tickets.contains(",")) tickets else if(tickets.isEmpty()) "" else formatAsMoneyWithoutSign(tickets.toDouble()), Modifier.fillMaxWidth().padding(bottom = 4.dp),
            style = TextStyle(
                color = BlackWar,
                fontSize = if(vm.isSmall) 29.sp else 36.sp,
                fontWeight = FontWeight(900),
                fontFamily = montserrat,
                textAlign = TextAlign.Center
            ))
    }
}
