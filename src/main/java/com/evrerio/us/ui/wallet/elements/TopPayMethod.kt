/*
 * Draws the top section of a deposit or withdraw screen as one full-width column. A single flag
 * chooses the heading text, is passed on to PaymentMethodsGrid, and picks what goes below the
 * grid. For withdrawals that is two notice rows, each an alert icon beside grey text. For deposits
 * it is VisaMaster. The title, a thin divider, the grid and the closing gap come in a fixed
 * top-to-bottom order.
 */
package com.evrerio.us.ui.wallet.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.DividerBackground
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.viewModels.DepositViewModel

/**
 * The caller's modifier goes only on the outer Column; every child builds its own Modifier, so
 * caller padding or sizing shifts the whole block without changing spacing inside it.
 */
@Composable
fun TopPayMethod(isWithdraw: Boolean = false, modifier: Modifier = Modifier) {
    val vm = getVM<DepositViewModel>()

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // The false default makes a plain TopPayMethod() call show "Deposit method" and the
        // deposit footer.
        val title = if (isWithdraw) "Withdraw method" else "Deposit method"
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 10.dp),
            style = TextStyle(
                color = Black28,
                fontSize = 15.sp,
                fontWeight = FontWeight(800),
                fontFamily = montserrat,
                lineBreak = LineBreak.Heading
            ),
            textAlign = TextAlign.Start
        )
        // A 2dp gap and then a 1dp divider inset 6dp on each side sit between the heading and the
        // grid, so the line is a little wider than the 16dp-indented title.
        Spacer(modifier = Modifier.height(2.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 6.dp),
            thickness = 1.dp,
            color = DividerBackground
        )
        // The grid gets the same flag, so the heading and the grid always follow one mode.
        PaymentMethodsGrid(withdraw = isWithdraw)

        if (isWithdraw) {
            // Each notice row centres its icon and text vertically and uses 14dp side padding, 2dp
            // less than the title's start inset.
            Row(
                modifier = Modifier.padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.withdraw_alert),
                    contentDescription = ""
                )
                Text(
                    text = "Options are limited based on your deposit method.",
                    modifier = Modifier.click { }.padding(start = 5.dp),
                    style = TextStyle(
                        color = Gray88,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        lineBreak = LineBreak.Unspecified
                    ),
                    textAlign = TextAlign.Start
                )
            }
            // A 10dp gap keeps the two notices apart.
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier.padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.withdraw_alert),
                    contentDescription = ""
                )
                Text(
                    text = "Speeds may vary and could take up to 3 business days to complete.",
                    modifier = Modifier.padding(start = 5.dp),
                    style = TextStyle(
                        color = Gray88,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = montserrat,
                        lineBreak = LineBreak.Unspecified
                    ),
                    textAlign = TextAlign.Start
                )
            }
            // Both branches end with a 10dp gap: this one closes the withdraw notices, and in the
            // else branch also adds the same spacer right after VisaMaster.
            Spacer(modifier = Modifier.height(10.dp))
        } else VisaMaster().also { Spacer(modifier = Modifier.height(10.dp)) }

    }

}
