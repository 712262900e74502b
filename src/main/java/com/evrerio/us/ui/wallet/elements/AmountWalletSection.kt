/*
 * Renders the wallet's amount-entry section as a column: a heading with a divider, then either a
 * promotional area or the club banner, then the amount input and a minimum-amount hint. The
 * deposit view model from getVM supplies the deposit-match flag, the minimum and the entered
 * amount. isWannaClub picks the branch and the spacing below it. scrollState is only passed
 * through to WalletEditText.
 */
package com.evrerio.us.ui.wallet.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.Red2E
import com.evrerio.us.ui.wallet.elements.deposit_match.DepositMatchBanner
import com.evrerio.us.ui.wanna_club.util.JoinWannaClubBanner
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun AmountWalletSection(
    isWannaClub: Boolean = false,
    modifier: Modifier,
    scrollState: ScrollState
) {
    val context = LocalContext.current
    val depositVM = getVM<DepositViewModel>()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = "Amount",
            modifier = Modifier.padding(start = 16.dp),
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = Black28,
                fontSize = 15.sp,
                fontWeight = FontWeight(800),
                fontFamily = montserrat,
                lineBreak = LineBreak.Heading
            )
        )
        Spacer(modifier = Modifier.height(2.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 6.dp),
            thickness = 1.dp,
            color = DividerBackground
        )
        Spacer(modifier = Modifier.height(8.dp))

        if (!isWannaClub) {
            // A null prefs or a null flag compares unequal to true, so either one falls through to
            // the entry-tickets banner.
            if (depositVM.prefs?.depositMatch == true) {
                DepositMatchBanner()
            } else {
                // The whole box is the tap target and routes to the packages screen. The label is
                // centred over the full-width image.
                Box(Modifier.clickableOnce { context.navigate(Route.PACKAGES) }, contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(R.drawable.one_banner),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    Text("Get entry tickets", color = Black28, fontSize = 16.sp)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Card options appear only outside the club branch, so club users see just the banner
            // above the input.
            CardsAmount()
        } else {
            JoinWannaClubBanner()
        }
        // The gap is 7dp after the club banner and 17dp after the cards.
        Spacer(modifier = Modifier.height(if (isWannaClub) 7.dp else 17.dp))

        WalletEditText(isWannaClub, scrollState)
        // The first "$" is literal and the second starts the template, so minDW 10 gives "min
        // $10.00".
        val minAmount = "min $${depositVM.minDW}.00"

        // Highlighted in red while a non-zero amount is below the minimum
        Text(
            text = minAmount,
            modifier = Modifier.fillMaxWidth().height(80.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = if (depositVM.amountDW > 0 && depositVM.amountDW < depositVM.minDW) {
                    // With minDW 10, an amount of 5 shows red. An amount of 0 stays gray, so an
                    // empty field is not flagged. An amount of 10 also stays gray, because it
                    // meets the minimum.
                    Red2E
                } else {
                    Gray88
                },
                fontSize = 10.sp,
                fontWeight = FontWeight(600),
                fontFamily = montserrat,
                lineHeight = 14.sp
            )
        )
    }
}
