/*
 * Renders one ticket package as a bordered card inside a row. The card has a header strip with a
 * drawable and the package name in upper case, followed by the ticket count, cost per ticket, a
 * price button and a line giving the usage limit. Sizes come from the PackagesViewModel fetched
 * through getVM: isSmall picks a compact or a regular value for each dimension, and spacersEight
 * and spacersPackages set the vertical gaps. The function keeps no state of its own, so it redraws
 * from the Packages it is given and the view model's values.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.evrerio.us.core.utils.fonts.Barlow_Condensed_Bold
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.response.Packages
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.BlackWar
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.PackagesViewModel

@Composable
fun WarCard(packages: Packages) {
    // The view model is read only for layout values. All displayed package data comes from the
    // packages parameter.
    val vmPackage = getVM<PackagesViewModel>()
    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The gap before the card is 10.dp when isSmall is set and 20.dp otherwise, while the gap
        // after it is a fixed 5.dp. On a regular layout the card therefore sits with 20.dp on its
        // left and 5.dp on its right.
        Spacer(modifier = Modifier.width(if (vmPackage.isSmall) 10.dp else 20.dp))
        // With zero elevation, the 1.dp Gray55 border is the only edge that sets the card apart
        // from its surroundings.
        Card(
            colors = CardDefaults.cardColors(containerColor = BlackWar),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, Gray55),
        ) {
            Column(
                modifier = Modifier.padding(0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header strip has its own background colour and fills the card's width. It is
                // 30.dp tall in the compact layout and 48.dp otherwise, and it centres its items
                // on both axes.
                Row(
                    modifier = Modifier
                        .background(color = Color(0xFF2E2C28))
                        .height(if (vmPackage.isSmall) 30.dp else 48.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon scales with the layout: 17.dp when isSmall is set, 21.dp otherwise.
                    Image(
                        painter = painterResource(id = R.drawable.pirate_flag),
                        contentDescription = "",
                        modifier = Modifier
                            .size(if (vmPackage.isSmall) 17.dp else 21.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // A null name is shown as empty text. The line height matches the font size,
                    // 20.sp or 24.sp, so a single line adds no extra leading inside the
                    // fixed-height header.
                    Text(
                        text = packages.name?.uppercase() ?: "",
                        style = TextStyle(
                            color = White,
                            fontSize = if (vmPackage.isSmall) 20.sp else 24.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.72.sp,
                            lineHeight = if (vmPackage.isSmall) 20.sp else 24.sp,
                            textAlign = TextAlign.Center,
                            fontFamily = Barlow_Condensed_Bold
                        )
                    )
                }
                Spacer(modifier = Modifier.height(vmPackage.spacersEight))
                // numTickets is passed as text through toString, and the yellow flag is always
                // true here.
                Ticket(yellow = true, tickets = packages.numTickets.toString())
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = " ENTRY TICKETS FOR".uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = White,
                        fontSize = if (vmPackage.isSmall) 11.sp else 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    ),
                )
                Spacer(modifier = Modifier.height(vmPackage.spacersEight))
                // A null costPerTicket is passed on as an empty string, and selected is always
                // true here.
                CostEach(each = packages.costPerTicket ?: "", selected = true)
                Spacer(modifier = Modifier.height(vmPackage.spacersEight))
                // A null price is passed on as an empty string.
                ButtonPackage(each = packages.price ?: "")
                Spacer(modifier = Modifier.height(vmPackage.spacersEight))
                // Both expiration fields are inserted as they are, so a count of 30 with units
                // "days" reads "Must use within 30 days".
                Text(
                    text = "Must use within ${packages.expirationCount} ${packages.expirationUnits}",
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = Gray88,
                        fontSize = if (vmPackage.isSmall) 10.sp else 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    ),
                )
                // The bottom gap uses spacersPackages rather than spacersEight, so it can be tuned
                // apart from the spacing between rows.
                Spacer(modifier = Modifier.height(vmPackage.spacersPackages))
            }
        }
        Spacer(modifier = Modifier.width(5.dp))
    }
}
