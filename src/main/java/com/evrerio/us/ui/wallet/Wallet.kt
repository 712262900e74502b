/*
 * Renders the wallet screen: a gradient header with a back arrow and title, then a legacy XML
 * wallet layout hosted through view binding, with a location error banner overlaid at its bottom,
 * and a withdrawable-balance dialog. The binding's update block fills balances from
 * HomeActivityViewModel and its prefs, and wires the buttons to the location check, navigation and
 * the collapsible transaction list. The binding is kept in a local variable so the effect keyed on
 * transactionViewModel.getTransaction can reach the views and reopen the list. Entry effects fetch
 * the balance, reset the location dialog flag and set the popup slug, and the disposable effect
 * clears that flag again on leaving composition.
 */
package com.evrerio.us.ui.wallet

import android.graphics.PorterDuff
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat

import com.evrerio.us.core.R
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.utils.toDecimalFormat
import com.evrerio.us.core.utils.fonts.montserrat
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.legacy.R as LegacyR
import com.evrerio.us.legacy.databinding.ActivityWalletInfoBinding
import com.evrerio.us.ui.components.utils.clickableOnce
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.home.ShowErrorLocation
import com.evrerio.us.ui.parlay.NoSoFastDialog
import com.evrerio.us.ui.resources.HeaderGradient
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.TransactionViewModel
import com.evrerio.us.viewModels.UserProfileViewModel
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import com.evrerio.us.viewModels.home.LocationCheckViewModel

@Composable
fun Wallet() {
    val userProfileVM = getVM(UserProfileViewModel::class.java)
    val context = LocalContext.current
    val homeActivityViewModel = getVM(HomeActivityViewModel::class.java)
    val depositViewModel = getVM(DepositViewModel::class.java)
    val transactionViewModel = getVM(TransactionViewModel::class.java)
    val locationCheckViewModel = getVM(LocationCheckViewModel::class.java)

    // A plain local, not remembered: each recomposition starts it at null and only the binding
    // update block assigns it, so every reader must handle null.
    var walletBinding: ActivityWalletInfoBinding? = null

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ConstraintLayout(
            modifier = Modifier
                .background(HeaderGradient)
                .height(60.dp)
                .fillMaxWidth()
        ) {
            val (icon, text) = createRefs()

            Icon(
                Icons.AutoMirrored.Filled.ArrowBack, "", modifier = Modifier
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickableOnce {
                        // BackArrowClick(context) yields a function, which the trailing () invokes
                        // at once.
                        BackArrowClick(context)()
                    },
                tint = Color.White
            )


            Text(
                "Wallet",
                modifier = Modifier
                    .constrainAs(text) {
                        // Linking both start and end to the parent centres the title across the
                        // full header width.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = montserrat
                )
            )
        }

        // BottomCenter alignment places the location error column over the bottom edge of the
        // wallet layout.
        Box(contentAlignment = Alignment.BottomCenter) {
            // This update block runs after inflation and again whenever state it reads changes, so
            // text is refreshed and listeners are set again each time.
            AndroidViewBinding(ActivityWalletInfoBinding::inflate, Modifier) {
                walletBinding = this
                walletAmount.text = if(homeActivityViewModel.userAmountBalance.toString().isEmpty()){
                    ""
                }else{
                    homeActivityViewModel.userAmountBalance.toString().toDouble().toDecimalFormat()
                }
                bonusAmount.text = homeActivityViewModel.userEntryTickets.toString()
                val prefs = homeActivityViewModel.prefs
                // Shows null text when prefs is absent and blank text when the withdraw amount
                // string is empty.
                withdrawBalanceValue.text =
                    if(prefs != null) {
                        val balance = prefs.withdrawAmount.toString()
                        if (balance.isNotEmpty()) {
                            balance.toDouble().toDecimalFormat()
                        } else {
                            ""
                        }
                    }else{
                        null
                    }

                // Raising this flag makes the NoSoFastDialog further down appear.
                ivIcon.setOnClickListener {
                    userProfileVM.showWithdrawAlert = true
                }

                cardDeposit.setOnClickListener {

                    // The card stays disabled while the location check runs; only the second
                    // callback enables it again, so after the first callback navigates to the
                    // deposit route it remains disabled.
                    cardDeposit.isEnabled = false

                    locationCheckViewModel.checkGeolocation({
                        context.navigate(Route.DEPOSIT.route)
                    },{
                        cardDeposit.isEnabled = true

                    })
                }

                cardWithdraw.setOnClickListener {
                    // Disabled before navigating, and nothing in this block enables it again.
                    cardWithdraw.isEnabled = false
                    context.navigate(Route.WITHDRAW.route)
                }


                rlTransactionHeader.setOnClickListener {
                    // INVISIBLE keeps the list's layout space while hidden; the arrow icon is
                    // swapped to match each state.
                    transactionCompose.visibility = if(transactionCompose.visibility == View.VISIBLE){
                        dropDownImg.setImageResource(LegacyR.drawable.ic_down_arrow)
                        View.INVISIBLE
                    }else{
                        dropDownImg.setImageResource(LegacyR.drawable.ic_transaction_up)
                        View.VISIBLE
                    }
                }

                // The callback receives the history list and replaces the ComposeView content with
                // it each time it is called.
                transactionViewModel.getTransactionHistory{

                    transactionCompose.apply {
                        // Ties disposal of the hosted composition to the destruction of the view
                        // tree's lifecycle.
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                        )
                        setContent {
                            WalletTransactionHistoryContent(it)()
                        }
                    }

                    // The arrow is tinted purple when there is at least one entry and with the
                    // drop-down colour when the list is empty.
                    if(it.isNotEmpty()){
                        dropDownImg.setColorFilter(
                            ContextCompat.getColor(context, LegacyR.color.colorPurple),
                            PorterDuff.Mode.MULTIPLY
                        )
                    }else{
                        dropDownImg.setColorFilter(
                            ContextCompat.getColor(context, LegacyR.color.colorDropDown),
                            PorterDuff.Mode.MULTIPLY
                        )
                    }
                }


            }

            Column(modifier = Modifier.padding(bottom = 10.dp)) {
                ShowErrorLocation()
            }
        }

        // Both buttons clear the same flag, so either one closes the dialog.
        if (userProfileVM.showWithdrawAlert) {
            NoSoFastDialog(
                stringResource(id = R.string.withdrawable_balance),
                stringResource(id = R.string.if_your_withdrawable),
                "",
                stringResource(id = R.string.ok),
                confirmAction = {
                    userProfileVM.showWithdrawAlert = false
                },
                dismissAction = {
                    userProfileVM.showWithdrawAlert = false
                }
            )
        }

    }

    // Keyed on a constant, so this runs once each time the screen enters composition; a missing
    // prefs sends user ID 0.
    LaunchedEffect(true) {
        userProfileVM.getUserBalance(transactionViewModel.prefs?.userID ?: 0)
        // Copies the stored balance into the shared view model, from which the update block reads
        // walletAmount.
        transactionViewModel.prefs?.let { homeActivityViewModel.userAmountBalance = it.userBalance }
        AdjustTrack.trackEvent("3kmcpu")
    }

    // Keyed on the view model instance, so it reruns only if a different instance is supplied.
    LaunchedEffect(transactionViewModel) {
        locationCheckViewModel.showLocationNotAllowedDialog = false
        InAppPopupViewModel.slug = "wallet__enter"
    }

    // Refreshes balances and history; reopens the collapsed history list when requested
    LaunchedEffect(transactionViewModel.getTransaction) {
        userProfileVM.getUserBalance(userProfileVM.prefs?.userID ?: 0)
        depositViewModel.getPaymentMethods(false)
        // The empty callback means the list fetched here does not replace the ComposeView content.
        transactionViewModel.getTransactionHistory{}
        walletBinding?.let {
            // The list is reopened only if it is hidden and the flag is true; performClick runs
            // the header listener, which makes it VISIBLE and swaps the arrow icon.
            if(it.transactionCompose?.visibility == View.INVISIBLE && transactionViewModel.getTransaction){
                walletBinding?.rlTransactionHeader?.performClick()
            }
        }
    }

    DisposableEffect(true) {
        // Clears the dialog flag when the screen leaves composition, so it is not shown on a later
        // screen.
        onDispose {
            locationCheckViewModel.showLocationNotAllowedDialog = false
        }
    }

}
