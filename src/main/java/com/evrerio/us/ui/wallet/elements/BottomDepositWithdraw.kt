/*
 * Draws the bottom card of the deposit and withdraw screen and its continue button, reading and
 * writing state on a DepositViewModel. With withdraw set, the card shows an optional recent-method
 * row, a processing-fee row for the selected payment method and a YouReceive summary. Without it,
 * the card shows the deposit-match row and a YouReceive summary only when the stored preferences
 * enable deposit match. The continue button acts only when the entered amount reaches the minimum.
 * It then hides the keyboard and sends the user to tokenization, the SSN prompt, the deposit-match
 * reminder or a started transaction.
 */
package com.evrerio.us.ui.wallet.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.White
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.wallet.elements.deposit_match.DepositMatchInfoRow
import com.evrerio.us.ui.wallet.elements.deposit_match.YouReceive
import com.evrerio.us.viewModels.DepositViewModel

@Composable
fun BottomDepositWithdraw(withdraw: Boolean = false, modifier: Modifier) {
    // The selected method, the amounts, the preferences and every flag set by the button all come
    // from this one view model.
    val vmDeposit = getVM<DepositViewModel>()

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(25f, 25f, 0f, 0f),
        colors = CardDefaults.cardColors(
            containerColor = White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 15.dp
        )
    ) {
        // This stays null when no payment method's id equals the selected id. The fee text below
        // then shows its fixed fallback.
        val selectedMethod =
            vmDeposit.paymentMethods.firstOrNull { it.id == vmDeposit.selected }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (withdraw) {
                // The recent-method row is optional, but the spacer after it is always kept, so
                // the fee row starts at the same gap in both cases.
                if (vmDeposit.recentVisible) {
                    RecentMethod()
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp)
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = "Processing fee",
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = montserrat,
                            color = Gray88
                        ),
                        textAlign = TextAlign.Start
                    )
                    // Falls back to a fixed fee when the selected method has none
                    Text(
                        text = selectedMethod?.withdrawalFee?.let {
                            // A null fee takes the ?: branch and shows "2.50%". Any other fee is
                            // turned to text first, so that it can be checked for emptiness before
                            // parsing.
                            val feeText = it.toString()
                            val value = if (feeText.isNotEmpty()) toPoints(feeText.toDouble()) else ""
                            "$value%"
                        } ?: "2.50%",
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = montserrat,
                            color = Gray88
                        ),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.End
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                Spacer(modifier = Modifier.height(16.dp))
                YouReceive(minus = true)
            } else {
                // Null preferences count as deposit match being off. The deposit branch then shows
                // nothing between the card's top and the button.
                if (vmDeposit.prefs?.depositMatch == true) {
                    Spacer(modifier = Modifier.height(16.dp))
                    DepositMatchInfoRow()
                    Spacer(modifier = Modifier.height(16.dp))
                    YouReceive(minus = false)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Box(contentAlignment = Alignment.Center, modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .height(45.dp)
                .fillMaxWidth()
                .clickableOnce {
                    // Below the minimum a click does nothing, and the keyboard stays open.
                    if (vmDeposit.amountDW >= vmDeposit.minDW) {
                        vmDeposit.hideKeyboard()
                        if (withdraw) {
                            // The method is looked up again when the click happens, so the routing
                            // uses the selection at that moment.
                            val clickedMethod =
                                vmDeposit.paymentMethods.firstOrNull { it.id == vmDeposit.selected }
                            // Null preferences give a balance of 0.0. For example, a balance of
                            // 50.0 with an amount of 60 fails this check, and the click has no
                            // further effect.
                            if ((vmDeposit.prefs?.userBalance ?: 0.0) >= vmDeposit.amountDW) {
                                // Tokenization comes before the SSN check. It applies only when
                                // the method name, lowercased, contains "ach" anywhere. A null
                                // method or name skips it.
                                if (vmDeposit.requireTokenization && clickedMethod?.name?.lowercase()
                                        ?.contains("ach") == true
                                ) {
                                    vmDeposit.getTokenPayment()
                                } else if (vmDeposit.requireSSN) {
                                    // Setting this flag only shows the SSN prompt. No transaction
                                    // starts on this click.
                                    vmDeposit.ssnVisible = true
                                } else {
                                    vmDeposit.initTransaction(true, "depo")
                                }
                            }
                        } else {
                            // While deposit match is on and not yet acknowledged, each click
                            // raises the reminder instead of starting the deposit.
                            if (vmDeposit.prefs?.depositMatch == true && !vmDeposit.depositMatchChecked) {
                                vmDeposit.depositMatchReminder = true
                            } else {
                                vmDeposit.initTransaction(false, "depo")
                            }
                        }
                    }
                }) {
                // The active image needs three things: the amount at or above the minimum, an
                // empty errorMessage and, when withdrawing, a balance that covers the amount.
                Image(
                    painter = painterResource(
                        id = if (vmDeposit.amountDW >= vmDeposit.minDW && vmDeposit.errorMessage.isEmpty()) {
                            // A withdraw with a balance below the amount falls back to the
                            // inactive image. A deposit skips the balance test.
                            if (withdraw) if ((vmDeposit.prefs?.userBalance ?: 0.0) < vmDeposit.amountDW) {
                                R.drawable.continue_btn_inactive
                            } else {
                                R.drawable.create_gold_btn
                            } else {
                                R.drawable.create_gold_btn
                            }
                        } else {
                            R.drawable.continue_btn_inactive
                        }
                    ),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxWidth()
                )
                // The label colour follows the same amount and balance rules as the image: Black28
                // when the button looks active and Gray88 when it does not.
                Text(
                    text = "CONTINUE",
                    style = TextStyle(
                        color = if (vmDeposit.amountDW >= vmDeposit.minDW) {
                            if (withdraw) if ((vmDeposit.prefs?.userBalance ?: 0.0) < vmDeposit.amountDW) {
                                Gray88
                            } else {
                                Black28
                            } else {
                                Black28
                            }
                        } else {
                            Gray88
                        },
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = Monserrat_semi_bold
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                )
            }
            // This leaves fixed space under the button inside the card.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
