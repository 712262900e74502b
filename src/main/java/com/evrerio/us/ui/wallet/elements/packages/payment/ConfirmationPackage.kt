/*
 * Shows a confirmation panel for a ticket package, built entirely from vmPackage.ticketInfo as
 * read during composition. A bordered card holds a header with the package name, the ticket count
 * passed to Ticket, and a caption. Below the card, a tinted row states how long the tickets last.
 * isDark picks the colours and also the header layout: only the dark header shows the flag image.
 * When the composable leaves composition, the view model is handed to ClearTicketInfoOnDispose.
 */
package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrerio.us.R
import com.evrerio.us.core.utils.formatAsMoneyWithoutSign
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.BlackWar
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.wallet.elements.packages.Ticket
import com.evrerio.us.viewModels.PackagesViewModel

/**
 * Emits its spacers, card and warning row straight into the caller's layout with no wrapping
 * container, so the parent decides how they are stacked and aligned.
 */
@Composable
fun ConfirmationPackage(
    isDark: Boolean,
    vmPackage: PackagesViewModel
) {
    Spacer(modifier = Modifier.height(16.dp))

    Card(
        modifier = Modifier
            .width(190.dp)
            .border(
                width = 1.dp,
                if (isDark) {
                    Gray55
                } else {
                    Color(0x1A5723B0)
                }, RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = if (isDark) BlackWar else White)
    ) {
        // The two headers are built differently. The dark row fills the card width and centres an
        // image plus the name. The light row has no width modifier of its own and centres only
        // because its Text fills the width.
        if (isDark) {
            Row(
                modifier = Modifier
                    .background(color = Color(0xFF2E2C28))
                    .height(48.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.pirate_flag),
                    contentDescription = "",
                    modifier = Modifier.size(21.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = vmPackage.ticketInfo.name?.uppercase() ?: "",
                    style = TextStyle(
                        fontFamily = Barlow_Condensed_Bold,
                        fontWeight = FontWeight(700),
                        fontSize = 24.sp,
                        letterSpacing = 0.72.sp,
                        color = White,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .background(color = Color(0xFFEBE5F3))
                    .height(50.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = vmPackage.ticketInfo.name?.uppercase() ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        fontFamily = Barlow_Condensed_Bold,
                        fontWeight = FontWeight(700),
                        fontSize = 24.sp,
                        letterSpacing = 0.72.sp,
                        color = Black28,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp

                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The count is turned into text and then parsed back to a Double so it can go through
        // formatAsMoneyWithoutSign. For example, 3 becomes "3", then 3.0, and that formatted
        // result is what Ticket receives.
        var math = vmPackage.ticketInfo.numTickets.toString()
        // An empty string skips the numeric conversion and passes empty text to Ticket.
        Ticket(isDark, if (math.isNotEmpty()) math.toDouble().formatAsMoneyWithoutSign() else "")
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "ENTRY TICKETS".uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontFamily = montserrat,
                fontWeight = FontWeight(650),
                fontSize = 14.sp,
                letterSpacing = 0.72.sp,
                color = if (isDark) White else Black28,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
    Spacer(modifier = Modifier.height(16.dp))

    val expiration =
        "${vmPackage.ticketInfo.expirationCount} ${vmPackage.ticketInfo.expirationUnits}"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .background(color = Color(0x33F5CC45)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painter = painterResource(id = R.drawable.emergency),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only the two phrases wrapped in withStyle get Black28 at weight W800. Everything else
        // takes Gray55 at weight 600 from the Text style below.
        val annotatedString = buildAnnotatedString {
            append("These ")
            withStyle(
                style = SpanStyle(
                    color = Black28,
                    fontWeight = FontWeight.W800,
                )
            ) {
                append("Entry Tickets")
            }
            append(" will expire in ")
            withStyle(
                style = SpanStyle(
                    color = Black28,
                    fontWeight = FontWeight.W800,
                )
            ) {
                append("$expiration.")
            }
            // The explicit newline always puts this reminder on its own line, whatever the width.
            append("\nUse them quickly.")
        }
        Text(
            text = annotatedString,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = Gray55,
                fontSize = 13.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
            )
        )
    }
    Spacer(modifier = Modifier.height(16.dp))


    // Because the key is the constant true, the effect starts once when the panel enters
    // composition and is not restarted on recomposition. Its result is disposed only when the
    // panel leaves.
    DisposableEffect(true) {
        // This call is the lambda's last expression, so it must return the DisposableEffectResult
        // that DisposableEffect requires, and it is what runs on disposal.
        ClearTicketInfoOnDispose(vmPackage)
    }
}
