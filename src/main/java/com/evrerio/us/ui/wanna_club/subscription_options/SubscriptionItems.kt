/*
 * Draws the plan cards, perk rows and join button of the club subscription screen with Jetpack
 * Compose. The two plan cards share one layout: a bordered card with text and badges, and a price
 * tag stacked over the card's top edge. Both are recolored from a single isSelected flag that the
 * caller owns and updates after receiving taps through onItemSelected. GoldenButton starts payment
 * only by setting a flag on SubscriptionsViewModel, and shows AnnotatedText beneath it; the
 * underlined span in that text opens a link through the platform URI handler. Prices and copy are
 * hard-coded literals, so the same amount is repeated in several places.
 */
package com.evrerio.us.ui.wanna_club.subscription_options

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.GrayF0
import com.evrerio.us.ui.resources.GrayF3
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.PurpleE0
import com.evrerio.us.ui.resources.PurpleEC
import com.evrerio.us.ui.resources.PurpleEE
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

/**
 * The card keeps no state of its own, so a tap never changes its look until the caller passes a
 * new isSelected back in. A tap anywhere in the Box, including the price tag, calls the callback
 * with the current value. Tapping an already selected card therefore reports true, and tapping an
 * unselected one reports false. Unlike the monthly card, repeat taps are not filtered.
 */
@Composable
fun SubscriptionOptionAnnualItem(
    isSelected: Boolean = false, onItemSelected: ((isSelected: Boolean) -> Unit)? = null
) {
    // Most labels use this color: white in the selected look and PurpleB0 otherwise. The
    // struck-through old price ignores it.
    val tint = if (isSelected) Color.White else PurpleB0
    // This one accent colors the card border, the first top pad and the price tag background, so
    // all three switch together between PurpleB0 and PurpleEC.
    val topBackground = if (isSelected) PurpleB0 else PurpleEC
    // Box draws its children in declaration order, so the price tag Column declared after the Card
    // is painted over it.
    Box(
        modifier = Modifier.click { onItemSelected?.invoke(isSelected) },
    ) {
        // The fill stays GrayF3 and the elevation stays zero in both states, so selection shows
        // only through the border, the text colors and the badges.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = GrayF3
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(2.dp, topBackground)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(8.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Both pads get an 8dp corner radius, while the card corners are 10dp. What
                    // each pad draws is decided inside those functions; this row only supplies the
                    // accent color and white.
                    PadTopTextRoundOne(
                        parentCornerRadius = 8.dp,
                        topBackground
                    )
                    PadTopTextRoundTwo(
                        parentCornerRadius = 8.dp,
                        Color.White
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "WANNA Club Annual Prize Pool Entry Tickets",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600), color = tint,
                        fontFamily = montserrat,
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // This $0.75 is a separate literal from the $0.75 in the price tag, so both must
                // be changed together.
                Text(
                    text = "Prize Pool Entry Ticket will cost $0.75 each.",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        color = tint,
                        fontFamily = montserrat,
                        lineHeight = 14.sp,
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "WANNA Club members will receive 404 free entry tickets to different 'Weekly' and 'Monthly' competitions valued at $1,208.25 that must be scoped within 12 months.",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        color = tint,
                        fontFamily = montserrat,
                        lineHeight = 14.sp,
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The worth badge uses its own color pair: PurpleEE fill with PurpleE0 text
                    // when selected, and PurpleE0 fill with PurpleB0 text otherwise. Only the
                    // annual card has this badge.
                    TotalWorthBox(
                        text = "Total Annual Worth: $2,515.75",
                        bgColor = if (isSelected) PurpleEE else PurpleE0,
                        textColor = if (isSelected) PurpleE0 else PurpleB0,
                    )

                    // The badge inverts on selection, switching between accent fill with white
                    // text and white fill with PurpleB0 text. The monthly card passes the same
                    // values.
                    EasyBox(
                        text = "Easy: No clip needed",
                        bgColor = if (isSelected) topBackground else Color.White,
                        textColor = if (isSelected) Color.White else PurpleB0,
                    )
                }
            }
        }

        // The price tag is placed 12dp in from the left and raised 14dp. With its fixed 28dp
        // height, 14dp sits above the Box's top edge and 14dp over the card, so it straddles the
        // border. An offset moves only where the tag is placed, not the space the Box reserves.
        Column(
            modifier = Modifier
                .offset(
                    12.dp, -14.dp,
                )
                .border(2.dp, GrayF3, shape = RoundedCornerShape(4.dp))
                .width(221.dp)
                .height(28.dp)
                .background(
                    color = topBackground,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Entry Tickets for",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        color = tint,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                    )
                )
                // The old price is always PurpleE0 and struck through, whatever the selection.
                Text(
                    text = "$2.00",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        color = PurpleE0,
                        fontFamily = montserrat,
                        textDecoration = TextDecoration.LineThrough,
                        textAlign = TextAlign.Center,
                    )
                )
                Text(
                    text = "$0.75",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        color = tint,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                    )
                )
                Text(
                    text = "EACH",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        color = tint,
                        fontFamily = montserrat,
                    )
                )
            }
        }
    }
}

/**
 * This card has the same layout as the annual card, without the worth badge and with $1.00
 * pricing. Taps are ignored while the card is selected, so the callback fires only from the
 * unselected state and its argument is always false.
 */
@Composable
fun SubscriptionOptionMonthlyItem(
    isSelected: Boolean = false, onItemSelected: ((isSelected: Boolean) -> Unit)? = null
) {
    val tint = if (isSelected) Color.White else PurpleB0
    val topBackground = if (isSelected) PurpleB0 else PurpleEC
    Box(
        modifier = Modifier.click { if (!isSelected) onItemSelected?.invoke(isSelected) },
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = GrayF3
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(2.dp, topBackground)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(8.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    PadTopTextRoundOne(parentCornerRadius = 8.dp, topBackground)
                    PadTopTextRoundTwo(parentCornerRadius = 8.dp, Color.White)
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "WANNA Club Prize Pool Entry Tickets",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600), color = tint,
                        fontFamily = montserrat,
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // $1.00 appears here and again in the price tag as two separate literals.
                Text(
                    text = "Prize Pool Entry Ticket will cost $1.00 each.",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        color = tint,
                        fontFamily = montserrat,
                        lineHeight = 14.sp,
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "Choose between picking 'Weekly' or 'Monthly' competitions.",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        color = tint,
                        fontFamily = montserrat,
                        lineHeight = 14.sp,
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    EasyBox(
                        text = "Easy: No clip needed",
                        bgColor = if (isSelected) topBackground else Color.White,
                        textColor = if (isSelected) Color.White else PurpleB0,
                    )
                }
            }
        }

        // This price tag matches the annual card's in placement (12dp across, raised 14dp) and
        // size (221dp by 28dp); only the offer amount differs.
        Column(
            modifier = Modifier
                .offset(
                    12.dp, -14.dp,
                )
                .border(2.dp, GrayF3, shape = RoundedCornerShape(4.dp))
                .width(221.dp)
                .height(28.dp)
                .background(
                    color = topBackground,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Entry Tickets for",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        color = tint,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                    )
                )
                Text(
                    text = "$2.00",
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        color = PurpleE0,
                        fontFamily = montserrat,
                        textDecoration = TextDecoration.LineThrough,
                        textAlign = TextAlign.Center,
                    )
                )
                Text(
                    text = "$1.00",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        color = tint,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center,
                    )
                )
                Text(
                    text = "EACH",
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        color = tint,
                        fontFamily = montserrat,
                    )
                )
            }
        }
    }
}

/**
 * Shows one perk row at a fixed 45dp height with 8dp padding on every side. That leaves 29dp of
 * inner height, which holds the 28dp icon centered beside the text. The PurpleB0 tint paints every
 * drawable as a single-color shape. With the default empty description, only the icon shows.
 */
@Composable
fun WannaClubPerkItem(@DrawableRes icon: Int, description: String = "") {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .background(
                GrayF0, RoundedCornerShape(8.dp)
            )
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 8.dp
            )
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            8.dp,
            Alignment.Start
        ),

        ) {
        // The contentDescription is the same fixed label for every perk, so accessibility services
        // read identical text whatever the icon.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "PerkIcon",
            modifier = Modifier
                .padding(0.dp)
                .width(28.dp)
                .height(28.dp),
            colorFilter = ColorFilter.tint(PurpleB0))

        Text(
            text = description,
            modifier = Modifier,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = montserrat, fontWeight = FontWeight.W600,
                color = Black28,
            )
        )
    }
}

/**
 * Gets the SubscriptionsViewModel through getVM. A tap only sets showConfirmPaymentSheet to true,
 * and nothing in this function clears it, so tapping again while it is already true changes
 * nothing.
 */
@Composable
fun GoldenButton() {
    val subscriptionsViewModel: SubscriptionsViewModel = getVM()
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp
        ),
        verticalArrangement = Arrangement.spacedBy(
            8.dp,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole full-width, 48dp-high Box is the tap target, covering both the image and the
        // label.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .click {
                    subscriptionsViewModel.showConfirmPaymentSheet = true
                },
            contentAlignment = Alignment.Center
        )
        {
            // FillBounds stretches the gold drawable to the width it is given without keeping its
            // aspect ratio. The label is declared second, so it is drawn on top of the image.
            Image(
                painter = painterResource(id = R.drawable.create_gold_btn),
                modifier = Modifier.fillMaxWidth(),
                contentDescription = "sd",
                contentScale = ContentScale.FillBounds,
            )
            // The label comes from the core module's R class, while the image above uses this
            // module's R.
            Text(
                text = stringResource(id = com.evrerio.us.core.R.string.join_wanna_club),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    color = Black28,
                    textAlign = TextAlign.Center,
                    fontFamily = montserrat,
                )
            )
        }

        // The Column's 8dp spacing places this line below the button.
        AnnotatedText()
    }
}

/**
 * Builds the terms sentence with one span that is colored, underlined and tagged "URL" with a link
 * target. A tap inside that span opens the target; a tap anywhere else in the sentence does
 * nothing.
 */
@Composable
fun AnnotatedText() {
    val annotatedString = buildAnnotatedString {
        val simpleString =
            "By subscribing, you accept the Wanna Club Terms and Conditions." + " You can cancel at anytime."
        // The span starts at "Wanna". Both searched substrings must stay in the literal, because
        // indexOf returns -1 on a miss and that would give addStyle and addStringAnnotation an
        // out-of-range position.
        val startIndex = simpleString.indexOf("Wanna")
        // The first "s." is the end of "Conditions.", and indexOf returns the index of its s.
        // Adding 1 puts the exclusive end at the period, so the span covers "Wanna Club Terms and
        // Conditions" and the period stays plain. Adding an earlier "s." to the copy would move
        // the end.
        val endIndex = simpleString.indexOf("s.") + 1
        append(simpleString)
        addStyle(
            style = SpanStyle(
                color = PurpleB0, textDecoration = TextDecoration.Underline
            ), start = startIndex, end = endIndex
        )
        // This uses the same range as the style, so the tappable area is exactly the underlined
        // text.
        addStringAnnotation(
            tag = "URL", annotation = "https://www.sample-club.example", start = startIndex, end = endIndex
        )
    }
    val uriHandler = LocalUriHandler.current
    // onClick receives the character offset of the tap. Querying with start and end both at that
    // offset returns the URL annotation only when the offset lies inside the span; otherwise
    // firstOrNull yields null and nothing happens.
    ClickableText(text = annotatedString, style = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight(700),
        color = Color(0xFF2B2A28),
        textAlign = TextAlign.Center,
        fontFamily = montserrat,
    ), modifier = Modifier.padding(horizontal = 24.dp), onClick = {
        annotatedString.getStringAnnotations(
            tag = "URL", start = it, end = it
        ).firstOrNull()?.let {
            // This inner it is the annotation, which shadows the offset. Its item is the link
            // string handed to the platform URI handler.
            uriHandler.openUri(it.item)
        }
    })
}
