/*
 * Shows the Wanna Club subscription bottom sheets for the payment-processing, transaction-problem
 * and congratulations states, plus a payment web view. Each of the three state sheets reads its
 * own boolean flag on the shared SubscriptionsViewModel, shows nothing while the flag is false,
 * and clears the flag when dismissed. Each builds a ClubSheetModel and hands it to WannaClubSheet,
 * which lays out the title, the image, then either the bottom text or a gold benefits box, and
 * finally a pill button. The button's colors follow model.buttonEnabled, and its click runs
 * model.buttonAction when there is one. PaymentViewSheet wraps a deposit web-view modal and pops
 * back shortly after it reports done.
 */
package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrerio.us.R
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.models.ClubSheetModel
import com.evrerio.us.models.ClubSheetType
import com.evrerio.us.ui.components.sheets.InsetSeparator
import com.evrerio.us.ui.components.utils.asyncLocalGifPainter
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.Black28
import com.evrerio.us.ui.resources.Gold45
import com.evrerio.us.ui.resources.Gray55
import com.evrerio.us.ui.resources.Gray88
import com.evrerio.us.ui.resources.GrayE4
import com.evrerio.us.ui.resources.PurpleB0
import com.evrerio.us.ui.wallet.elements.WebViewBottomModal
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.wanna_club.SubscriptionsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentProcessingSheet() {
    val vm = getVM<SubscriptionsViewModel>()
    // Returning before rememberModalBottomSheetState means the sheet state leaves composition
    // while hidden, so every reopening starts from a fresh, fully expanded state.
    if (!vm.showPaymentProcessingSheet) return

    // skipPartiallyExpanded = true removes the half-height stop, so the sheet opens straight to
    // full height and a downward drag dismisses it.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The model is rebuilt on each recomposition. buttonAction is null, so tapping the button does
    // nothing, and buttonEnabled keeps whatever default ClubSheetModel gives it, which picks the
    // button's colors.
    val model = ClubSheetModel(
        type = ClubSheetType.PAYMENT_PROCESSING,
        title = "Payment processing...",
        icon = asyncLocalGifPainter(R.drawable.paymen_processing),
        bottomText = "Your tickets will arrive shortly",
        buttonText = "Use Tickets Now",
        buttonAction = null
    )

    // A swipe-down or scrim tap clears the flag, and the next recomposition then returns early
    // above, which removes the sheet.
    ModalBottomSheet(
        onDismissRequest = { vm.showPaymentProcessingSheet = false },
        sheetState = sheetState
    ) {
        WannaClubSheet(model)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionProblemSheet() {
    val vm = getVM<SubscriptionsViewModel>()
    if (!vm.showTransactionProblemSheet) return

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val model = ClubSheetModel(
        type = ClubSheetType.TRANSACTION_PROBLEM,
        title = "There was a problem with your transaction.",
        icon = painterResource(R.drawable.cancel),
        bottomText = "Please try another payment method or reach out to Customer Support.",
        buttonText = "Change Payment Method",
        buttonAction = null
    )
    // buttonEnabled is a mutable property set after construction. Setting it to true gives the
    // purple button with white text, even though a null buttonAction still makes taps do nothing.
    model.buttonEnabled = true

    ModalBottomSheet(
        onDismissRequest = { vm.showTransactionProblemSheet = false },
        sheetState = sheetState
    ) {
        WannaClubSheet(model)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CongratulationsSheet() {
    val vm = getVM<SubscriptionsViewModel>()
    if (!vm.showCongratsSheet) return

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // bottomText is empty here because WannaClubSheet shows the benefits box instead of bottom
    // text for CONGRATULATIONS.
    val model = ClubSheetModel(
        type = ClubSheetType.CONGRATULATIONS,
        title = "Congratulations!\nYou are now a Wanna Club member",
        icon = painterResource(R.drawable.parrot_congrats),
        bottomText = "",
        buttonText = "Use Tickets Now",
        buttonAction = {
            vm.showCongratsSheet = false
            vm.context?.popBack()
        }
    )
    // Enabling the button here pairs the purple styling with the one action in this file that is
    // not null.
    model.buttonEnabled = true

    // Dismissing without the button only hides the sheet, while the button action below also pops
    // the screen.
    ModalBottomSheet(
        onDismissRequest = { vm.showCongratsSheet = false },
        sheetState = sheetState
    ) {
        WannaClubSheet(model)
    }
}

@Composable
fun WannaClubSheet(model: ClubSheetModel) {
    // An enabled button gets white text on PurpleB0, and a disabled one gets Gray88 text on
    // GrayE4. buttonEnabled affects color only and does not block clicks.
    val textColor = if (model.buttonEnabled) Color.White else Gray88

    val buttonColor = if (model.buttonEnabled)
        PurpleB0
    else
        GrayE4

    // The column has only top padding; the 16dp spacedBy gap separates every child, including the
    // divider and the button row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is fixed at 343dp wide and centered, so a long title like the
        // transaction-problem one wraps inside that width.
        Text(
            text = model.title,
            modifier = Modifier.width(343.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(800),
                color = Black28,
                textAlign = TextAlign.Center,
                fontFamily = montserrat
            )
        )

        // ContentScale.Fit keeps the whole image, GIF or static, inside the 280x194dp box without
        // cropping it.
        Image(
            painter = model.icon,
            contentDescription = "image description",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .width(280.dp)
                .height(194.dp)
        )

        // Only CONGRATULATIONS shows the ticket-benefits box. Every other type shows bottomText,
        // so an empty bottomText is never drawn for that type.
        if (model.type == ClubSheetType.CONGRATULATIONS) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 30.dp,
                        end = 30.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Gold45,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(
                            vertical = 8.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(
                        4.dp,
                        Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    TenEntryTickets()
                    ThirtyDays()
                }
            }
        } else {
            // This column has a fixed 34dp height whatever the length of bottomText, and its text
            // is inset by 20dp twice, once by the column and once by the Text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp)
                    .padding(
                        horizontal = 20.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(
                    20.dp,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = model.bottomText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 20.dp
                        ),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        color = Gray88,
                        textAlign = TextAlign.Center,
                        fontFamily = montserrat
                    )
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .background(GrayE4)
        )

        // Clicks land on the outer row, and the safe call turns a null buttonAction into a tap
        // with no effect, whatever buttonEnabled says.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .click {
                    // For the congratulations sheet this clears showCongratsSheet and then pops
                    // back. When vm.context is null, only the sheet closes.
                    model.buttonAction?.invoke()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The inner row draws the 45dp pill with a 32dp corner radius, filled with buttonColor
            // and with the label centered.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(
                        color = buttonColor,
                        shape = RoundedCornerShape(32.dp)
                    )
                    .padding(
                        start = 16.dp,
                        top = 6.dp,
                        end = 16.dp,
                        bottom = 6.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = model.buttonText,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        fontFamily = montserrat
                    )
                )
            }
        }

        InsetSeparator()
    }
}

@Composable
@Preview
fun TenEntryTickets() {
    // The leading spaces and bullet are part of the string, so the bold range below is found by
    // searching this exact text.
    val text = "  •  You will receive 10 Entry Tickets every month."
    ClickableText(
        modifier = Modifier.padding(
            horizontal = 8.dp
        ),
        text = buildAnnotatedString {
            append(text)
            // The first "1" is the start of "10", and the first "ts" ends "Tickets", so the bold
            // span covers "10 Entry Tickets". Rewording the sentence shifts or breaks this range.
            val start = text.indexOf("1")
            val end = text.indexOf("ts") + 2
            addStyle(
                SpanStyle(
                    color = Black28,
                    fontWeight = FontWeight(800)
                ), start, end
            )
        },
        onClick = {

        },
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight(600),
            color = Gray55,
            textAlign = TextAlign.Center,
            fontFamily = montserrat
        )
    )
}

@Composable
@Preview
fun ThirtyDays() {
    // The bold range is again computed from the literal sentence, so wording changes must keep the
    // "3" and the period where the range expects them.
    val text = "  •  These Entry Tickets will expire in 30 days."
    val uriHandler = LocalUriHandler.current

    ClickableText(
        modifier = Modifier.padding(
            horizontal = 8.dp
        ),
        text = buildAnnotatedString {
            append(text)
            // The first "3" begins "30", and the only "." is the final one, whose index is an
            // exclusive end, so the bold span covers "30 days" without the period.
            val start = text.indexOf("3")
            val end = text.indexOf(".")
            addStyle(
                SpanStyle(
                    color = Black28,
                    fontWeight = FontWeight(800)
                ), start, end
            )
        },
        onClick = {

        },
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight(600),
            color = Gray55,
            textAlign = TextAlign.Center,
            fontFamily = montserrat
        )
    )
}

@Composable
fun PaymentViewSheet() {
    val vm = getVM<SubscriptionsViewModel>()
    // The deposit view model drives the web-view modal, while the subscriptions view model
    // provides the context used to leave the screen.
    val depositVm = getVM<DepositViewModel>()

    // This sheet has no visibility flag of its own, so it shows the modal whenever the caller
    // composes it. onDismiss does nothing here.
    WebViewBottomModal(
        depositVm,
        onDone = {
            depositVm.delay(200) {
                vm.context?.popBack()
            }
        },
        onDismiss = {},
        false
    )
}
