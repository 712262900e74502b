/*
 * Renders the deposit amount and the match bonus, both read from DepositViewModel, as two
 * label-and-value rows. The composable emits a Row, a 16 dp vertical Spacer and a second Row
 * straight into the caller's layout, so they only stack with a gap inside a vertically arranged
 * parent such as a Column. Each row adds 16 dp Spacers at both ends and gives its value Text
 * weight 1f, so the value fills the leftover width and, with TextAlign.End, sits flush right. The
 * bonus row's text, colour and font weight switch on depositMatchChecked.
 */
package com.evrerio.us.ui.wallet.elements.deposit_match

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.toDecimalFormat
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.legacy.R
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.WannaGreen
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun DepositMatchInfoRow() {

    // The view model comes from getVM rather than a parameter, and both rows read amountDW and
    // depositMatchChecked from it while composing.
    val vm: DepositViewModel = getVM(DepositViewModel::class.java)

    Row(
        modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = stringResource(id = R.string.deposit),
            modifier = Modifier,
            style = TextStyle(
                color = Gray88,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat
            ),
            textAlign = TextAlign.Start
        )

        // An empty amount shows nothing
        val formattedAmount = vm.amountDW.toString().let { amount ->
            if (amount.isEmpty()) "" else toDecimalFormat(amount.toDouble())
        }

        Text(
            text = formattedAmount,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Gray88,
                fontSize = 13.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat
            ),
            textAlign = TextAlign.End
        )

        Spacer(modifier = Modifier.width(16.dp))

    }

    // This Spacer sits outside both Rows, so the parent layout decides whether it separates them
    // vertically.
    Spacer(modifier = Modifier.height(16.dp))

    // Deposit Match Section
    Row(
        modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = "Match Bonus",
            modifier = Modifier,
            style = TextStyle(
                color = Gray88,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = montserrat
            ),
            textAlign = TextAlign.Start
        )

        // Bonus equals the deposit amount, capped at 250
        val matchBonusValue = if (vm.depositMatchChecked) {
            val maxMatchValue = "250"
            when {
                // Amounts below 251 are shown as entered: amountDW 100.0 becomes the string
                // "100.0", is parsed back, and toDecimalFormat(100.0) is displayed.
                vm.amountDW < 251.0 -> vm.amountDW.toString().let { amount ->
                    if (amount.isNotEmpty()) toDecimalFormat(amount.toDouble()) else ""
                }
                // Any amount from 251 up fails the first branch and shows the constant instead, so
                // amountDW 300.0 displays toDecimalFormat(250.0).
                maxMatchValue.isNotEmpty() -> toDecimalFormat(maxMatchValue.toDouble())
                else -> ""
            }
        } else {
            "Opt-In Above"
        }

        // When the match is on, the value is drawn at W800 in WannaGreen; when off, it keeps the
        // label's gray W600 and shows the opt-in prompt.
        val fontWeight = if (vm.depositMatchChecked) FontWeight.W800 else FontWeight.W600
        val textColor = if (vm.depositMatchChecked) WannaGreen else Gray88

        Text(
            text = matchBonusValue,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = montserrat
            ),
            textAlign = TextAlign.End
        )

        Spacer(modifier = Modifier.width(16.dp))

    }

}
