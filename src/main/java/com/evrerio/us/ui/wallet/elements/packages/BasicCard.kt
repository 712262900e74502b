/*
 * Renders one ticket package as a fixed-layout card, reading sizes from a PackagesViewModel and
 * content from a Packages object. The composable first adjusts the view model's spacing fields for
 * small screens. It then lays out, in a single column, an optional highlight banner, the package
 * name, the ticket count, the cost per ticket, a price button and an expiry line. Ticket, CostEach
 * and ButtonPackage draw the middle sections; this card only passes them strings and fixed flags.
 * The gaps between sections come from view model fields, so the card's vertical spacing depends on
 * the values those fields hold when it composes.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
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
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.PackagesViewModel

import java.util.Locale

/**
 * Builds the card for one package. Nullable text fields fall back to an empty string, so a missing
 * name, cost or price shows as blank text. Small mode shrinks the sizes throughout through the
 * isSmall checks.
 */
@Composable
fun BasicCard(packages: Packages){
    val vmPackage = getVM(PackagesViewModel::class.java)

    // These writes come before any layout reads spacersEight, heightComponents or spacersPackages,
    // so in small mode the card uses 3.dp gaps, a 30.dp name row and a 9.dp bottom spacer. The
    // values are stored on the view model rather than locally, so anything else reading those
    // fields sees them too.
    if (vmPackage.isSmall) {
        vmPackage.spacersPackages = 9.dp
        vmPackage.heightComponents = 30.dp
        vmPackage.spacersEight = 3.dp
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left gutter outside the card is 10.dp in small mode and 20.dp otherwise.
        Spacer(Modifier.width(if (vmPackage.isSmall) 10.dp else 20.dp))
        Card(
            colors = CardDefaults.cardColors(containerColor = White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, Color(0x1A5723B0) )
        )
        {
            Column(
                modifier = Modifier.padding(0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The "Most Popular" banner appears only for highlighted packages, so those cards
                // are taller by the banner height: 20.dp in small mode or 28.dp otherwise.
                if (packages.isHighlighted) {
                    Row(
                        modifier = Modifier
                            .background(PurpleB0)
                            .height(if (vmPackage.isSmall) 20.dp else 28.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The star icon is sized to match the banner: 19.dp in small mode and
                        // 24.dp otherwise.
                        Image(
                            modifier = Modifier.size(if (vmPackage.isSmall) 19.dp else 24.dp),
                            painter = painterResource(R.drawable.solar_star_bold),
                            contentDescription = ""
                        )
                        Spacer(Modifier.width(if (vmPackage.isSmall) 6.dp else 8.dp))
                        Text(
                            text = "Most Popular",
                            style = TextStyle(
                                color = White,
                                fontSize = if (vmPackage.isSmall) 10.sp else 12.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = montserrat,
                                textAlign = TextAlign.Center,
                                )
                        )
                    }
                }
                // The name strip's height comes from heightComponents, which is 30.dp in small
                // mode; otherwise it is whatever value the view model already holds.
                Row(
                    modifier = Modifier
                        .background(color = Color(0xFFEBE5F3))
                        .height(vmPackage.heightComponents),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,

                    ) {
                    // A null name becomes an empty string; otherwise Kotlin's uppercase() converts
                    // it without regard to locale, so "gold" shows as "GOLD".
                    Text(
                        (packages.name?.uppercase() ?: ""),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = Black28,
                            fontSize = if (vmPackage.isSmall) 20.sp else 24.sp,
                            lineHeight = if (vmPackage.isSmall) 20.sp else 24.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = Barlow_Condensed_Bold,
                            letterSpacing = 0.72.sp,
                            textAlign = TextAlign.Center,
                        )
                    )

                }
                Spacer(Modifier.height(vmPackage.spacersEight))
                // The ticket count reaches Ticket as text through toString(), with yellow set to
                // false for this plain card.
                Ticket(yellow = false, tickets = packages.numTickets.toString())
                Spacer(Modifier.height(4.dp))
                Text(
                    " ENTRY TICKETS FOR".uppercase(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = Black28,
                        fontSize = if (vmPackage.isSmall) 11.sp else 14.sp,
                        fontWeight = FontWeight(650),
                        fontFamily = montserrat,
                        letterSpacing = 0.72.sp,
                        textAlign = TextAlign.Center,
                        )
                )
                Spacer(Modifier.height(vmPackage.spacersEight))
                // Cost and price arrive as strings, and null becomes "" before they reach CostEach
                // and ButtonPackage. CostEach always receives selected = false here.
                CostEach(each = packages.costPerTicket ?: "", selected = false)
                Spacer(Modifier.height(vmPackage.spacersEight))
                ButtonPackage(each = packages.price ?: "")
                Spacer(Modifier.height(vmPackage.spacersEight))
                // The count and units are inserted as they are, so a count of 30 with units of
                // days gives "Must use within 30 days".
                Text(
                    "Must use within ${packages.expirationCount} ${packages.expirationUnits}",
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = Gray88,
                        fontSize = if (vmPackage.isSmall) 10.sp else 12.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                    )
                )
                // Bottom padding inside the card uses spacersPackages, which is 9.dp in small
                // mode.
                Spacer(Modifier.height(vmPackage.spacersPackages))
            }
        }
    }
}
