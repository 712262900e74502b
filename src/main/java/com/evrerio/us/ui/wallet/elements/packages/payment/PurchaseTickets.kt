/*
 * Renders the ticket-purchase part of a package payment sheet and starts the purchase from its
 * button. State comes from two view models obtained with getVM: PackagesViewModel supplies
 * ticketInfo, the balance check and the sheet's visibility flags, while DepositViewModel drives
 * the payment-method row, the error dialog and the deposit transaction. Results are reported only
 * by writing flags on these view models, so whatever observes those flags decides which sheet or
 * dialog appears next.
 */
package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.R
import com.evrerio.us.core.R as CR
import com.evrerio.us.core.utils.formatAsMoneyWithoutSign
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.fonts.Monserrat_semi_bold
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.parlay.purchase_elements.RowPaymentMethod
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.WhiteF1
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel
import com.evrerio.us.viewModels.wallet.checkRecentPackages

/**
 * The view models are read on every recomposition, so the layout follows changes to enoughBalance
 * and ticketInfo.
 */
@Composable
fun PurchaseTickets() {
    val viewModel = getVM<PackagesViewModel>()
    val depositViewModel = getVM<DepositViewModel>()
    Spacer(modifier = Modifier.height(5.dp))
    // The payment-method row is shown only when the balance cannot cover the package. Its tap only
    // sets showListPayments, and whatever observes that flag opens the list.
    if (!viewModel.enoughBalance) {
        Spacer(modifier = Modifier.height(15.dp))
        RowPaymentMethod(depositViewModel) {
            viewModel.showListPayments = true
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(CR.string.entry_tickets),
            textAlign = TextAlign.Start,
            style = TextStyle(
                color = Gray88,
                fontSize = 14.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight.W600
            ),
        )
        val numTickets = viewModel.ticketInfo.numTickets.toString()
        Text(
            text = if (numTickets.isEmpty()) "" else numTickets.toDouble().formatAsMoneyWithoutSign(),
            modifier = Modifier
                .weight(1f),
            textAlign = TextAlign.End,
            style = TextStyle(
                color = Gray88,
                fontSize = 14.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight.W600
            ),
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .background(WhiteF1, shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Cost",
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = Black28,
                    fontSize = 14.sp,
                    fontFamily = montserrat,
                    fontWeight = FontWeight.W600
                ),
            )
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The price is kept as text. Only its digits before the first dot are shown,
                // followed by a dot. For example, "12.50" becomes "12." and an empty price becomes
                // "".
                val quartersStake = viewModel.ticketInfo.price

                val integerPart =
                    if (quartersStake?.isEmpty() == true) "" else quartersStake?.split(".")
                        ?.first() + "."
                // ConstraintLayout chains the integer part's end to the start of the fraction
                // text, which is pinned to the parent's end, so the two read as one right-aligned
                // amount.
                ConstraintLayout {
                    val (leftData, rightData) = createRefs()
                    Text(
                        text = integerPart,
                        modifier = Modifier.constrainAs(leftData) {
                            end.linkTo(rightData.start)
                            top.linkTo(parent.top)
                        },
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            color = Black28,
                            fontSize = 14.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.W800
                        ),
                    )
                    // The fraction is a fixed string in a smaller, heavier font, so it does not
                    // change with the price.
                    Text(
                        text = "99",
                        modifier = Modifier.constrainAs(rightData) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            color = Black28,
                            fontSize = 9.sp,
                            fontFamily = montserrat,
                            fontWeight = FontWeight.W900
                        ),
                    )
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    val buyPackage = {
        AdjustTrack.trackEvent("wlzi6j")
        depositViewModel.amountDW = viewModel.ticketInfo.price?.toDouble() ?: 0.0
        if (viewModel.enoughBalance) {
            // Both callbacks close the purchase sheet. Success opens the confirmation, while
            // failure copies the throwable's message (empty if none) into the deposit error dialog
            // and shows it.
            viewModel.buyPackage(onSuccess = {
                viewModel.packagePurchaseVisible = false
                viewModel.confirmPackageVisible = true
            }, onError = {
                viewModel.packagePurchaseVisible = false
                depositViewModel.errorMessage = it?.message ?: ""
                depositViewModel.showErrorDialog = true
                println("error on buy package $it")
            })
        } else {
            // When the balance is too low, the sheet closes first, recent packages are checked,
            // and a deposit (withdraw = false) is started for the "package" section. This order
            // keeps the deposit flow separate from the closing sheet.
            viewModel.packagePurchaseVisible = false
            depositViewModel.checkRecentPackages()
            depositViewModel.initTransaction(withdraw = false, section = "package")
        }
    }
    // The whole 45 dp box is the tap target, and its click handler runs buyPackage.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(horizontal = 16.dp)
            .clickableOnce { buyPackage() }) {
        // The image is stretched with FillBounds to the box's full width as the button background,
        // and the label is centred over it.
        Image(
            painter = painterResource(R.drawable.create_gold_btn),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(CR.string.purchase_tickets),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 0.dp,
                ),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Black28,
                fontSize = 16.sp,
                fontFamily = Monserrat_semi_bold,
                fontWeight = FontWeight.W800
            ),
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}
