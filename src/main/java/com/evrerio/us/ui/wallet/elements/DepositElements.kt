/*
 * Shows a row of four preset deposit amounts ($25, $50, $100, $250) as equal-width cards. Tapping
 * a card hides the keyboard and writes that amount into the view model's amountDW. The card whose
 * value exactly equals amountDW gets a PurpleB0 border and label, and the others are drawn in
 * GrayBC. The only shared state is amountDW: it is read for highlighting and written by every
 * click handler.
 */
package com.evrerio.us.ui.wallet.elements

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayBC
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.resources.White
import com.evrerio.us.viewModels.DepositViewModel

/**
 * Takes no parameters. Both what the cards show and what they change come from the
 * DepositViewModel returned by getVM.
 */
@Composable
fun CardsAmount() {
    // This one vm reference is read by each border and label colour check and written by each of
    // the four click handlers.
    val vm = getVM(DepositViewModel::class.java)
    Row (
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // Two outer 16dp spacers and three 5dp gaps take fixed width, and the four weight(1f)
        // cards share what is left equally. On a 360dp row, 360 - 32 - 15 = 313dp, so each card is
        // about 78.25dp wide.
        Spacer(modifier = Modifier.width(16.dp))
        Card(
            modifier = Modifier
                .weight(1f)
                .height(57.dp)
                .click {
                    // The keyboard is hidden first, then amountDW is replaced by the preset.
                    // Tapping an already selected card just writes the same value again.
                    vm.hideKeyboard()
                    vm.amountDW = 25.0
                },
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = White),
            border = BorderStroke(1.dp, if (vm.amountDW == 25.0) PurpleB0 else GrayBC)
        ) {
            Row (
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // "$25" is a literal dollar sign followed by digits. A Kotlin template name cannot
                // start with a digit, so nothing is interpolated here.
                Text (
                    text = "$25",
                    style = TextStyle(
                        color = if (vm.amountDW == 25.0) PurpleB0 else GrayBC,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(5.dp))
        // Same pattern as the first card with the value 50.0. The 5dp spacer before it keeps the
        // cards from touching.
        Card(
            modifier = Modifier
                .weight(1f)
                .height(57.dp)
                .click {
                    vm.hideKeyboard()
                    // A tap overwrites whatever amountDW held, including any value that did not
                    // match a preset.
                    vm.amountDW = 50.0
                },
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = White),
            border = BorderStroke(1.dp, if (vm.amountDW == 50.0) PurpleB0 else GrayBC)
        ) {
            Row (
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text (
                    text = "$50",
                    style = TextStyle(
                        color = if (vm.amountDW == 50.0) PurpleB0 else GrayBC,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(5.dp))
        // Same pattern with 100.0. The click value and both colour comparisons must stay in step,
        // or the card would set one amount and highlight on another.
        Card(
            modifier = Modifier
                .weight(1f)
                .height(57.dp)
                .click {
                    vm.hideKeyboard()
                    vm.amountDW = 100.0
                },
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = White),
            border = BorderStroke(1.dp, if (vm.amountDW == 100.0) PurpleB0 else GrayBC)
        ) {
            Row (
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text (
                    text = "$100",
                    style = TextStyle(
                        color = if (vm.amountDW == 100.0) PurpleB0 else GrayBC,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(5.dp))
        // The last preset, 250.0, follows the same rules: exact match highlights it, and any other
        // value leaves it gray.
        Card(
            modifier = Modifier
                .weight(1f)
                .height(57.dp)
                .click {
                    vm.hideKeyboard()
                    vm.amountDW = 250.0
                },
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = White),
            border = BorderStroke(1.dp, if (vm.amountDW == 250.0) PurpleB0 else GrayBC)
        ) {
            Row (
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label colour repeats the border's comparison, so the border and the text
                // always change together.
                Text(
                    text = "$250",
                    style = TextStyle(
                        color = if (vm.amountDW == 250.0) PurpleB0 else GrayBC,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = montserrat,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        // The trailing 16dp spacer mirrors the leading one, so the cards stay centred with equal
        // side margins.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
