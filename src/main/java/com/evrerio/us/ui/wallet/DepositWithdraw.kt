/*
 * Builds the wallet screen that serves both deposit and withdraw, switched by the withdraw flag,
 * with all state held on a shared DepositViewModel. The scaffold stacks the pay method, the amount
 * section, an optional error toast and the bottom action, while modals for the web view, SSN entry
 * and deposit match sit beside it and show or hide by reading view model flags. Finishing the web
 * view either opens the SSN modal, refetches methods and starts a transaction, or shows a toast
 * and returns to the wallet. Saving an SSN continues that chain. Setup runs once through
 * InitMoney, and the dispose effect resets the view model on exit.
 */
package com.evrerio.us.ui.wallet

import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState

import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.context.longToast
import com.evrerio.us.core.context.navigate
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.utils.routes.Route
import com.evrerio.us.ui.components.BasicScaffold
import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.ui.components.utils.getVM
import com.evrerio.us.ui.resources.GrayF4
import com.evrerio.us.ui.wallet.elements.AmountWalletSection
import com.evrerio.us.ui.wallet.elements.BottomDepositWithdraw
import com.evrerio.us.ui.wallet.elements.ReminderDepositMatch
import com.evrerio.us.ui.wallet.elements.TopPayMethod
import com.evrerio.us.ui.wallet.elements.WebViewBottomModal
import com.evrerio.us.ui.wallet.elements.deposit_match.RulesDepositMatch
import com.evrerio.us.ui.wallet.elements.ssn.SSNBottomModal
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.saveSSN

@Composable
fun DepositWithdraw(withdraw: Boolean = false) {
    val context = LocalContext.current
    val vmDeposit = getVM(DepositViewModel::class.java)
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifeCycleState by lifecycleOwner.lifecycle.currentStateAsState()
    val scrollState = rememberScrollState()

    // Assigned on every recomposition, so it always follows the current flag: 15 when withdrawing,
    // 10 for a deposit.
    vmDeposit.minDW = if (withdraw) 15 else 10

    // Restarts on each lifecycle change, but only RESUMED acts, setting adjust-resize so the
    // window shrinks for the soft keyboard instead of covering the amount field.
    LaunchedEffect(lifeCycleState)
    {
        when (lifeCycleState)
        {
            Lifecycle.State.DESTROYED->{}
            Lifecycle.State.INITIALIZED->{}
            Lifecycle.State.CREATED->{}
            Lifecycle.State.STARTED-> {}
            Lifecycle.State.RESUMED-> {
                (context as WannaAbstractActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    BasicScaffold(
        title = "Wallet",
        rightIcon = false,
        backAction = {
            vmDeposit.auxEditText?.isEnabled = false
            var event = if (withdraw) "wallet__withdraw__tap_back_arrow" else "wallet__deposit__tap_back_arrow"
            InAppPopupViewModel.LoadPopup(event, context) {
                // Popping back runs only inside the LoadPopup callback, after the withdraw or
                // deposit back-arrow event has been passed in.
                context.popBack()
            }
        }
    ) {
        Column(
            modifier = Modifier
                .background(GrayF4)
                .fillMaxHeight()
                .verticalScroll(scrollState)
        ) {
            TopPayMethod(withdraw, Modifier)
            AmountWalletSection(withdraw, Modifier, scrollState)
            // Takes the leftover height so the bottom action sits at the foot of the column when
            // content is short.
            Spacer(modifier = Modifier.weight(1f))

            // Stays visible while showErrorDialog is true, and closing clears the flag to hide it.
            if(vmDeposit.showErrorDialog) {
                ErrorToast(
                    message = vmDeposit.errorMessage,
                    onClose = {
                        vmDeposit.showErrorDialog = false
                    }
                )

                Spacer(modifier = Modifier.height(10.dp))
            }

            BottomDepositWithdraw(withdraw, Modifier)
        }
    }

    WebViewBottomModal(
        model = vmDeposit,
        onDone = {
            if (vmDeposit.requireTokenization && withdraw) {
                vmDeposit.getPaymentMethods(true);

                    // When SSN is required, clearing requireTokenization makes a later SSN save
                    // skip the ACH check and go straight to initTransaction(true, "depo").
                    if (vmDeposit.requireSSN) {
                        vmDeposit.requireTokenization = false
                        vmDeposit.ssnVisible = true
                    } else {
                        vmDeposit.delay(400) {
                            vmDeposit.initTransaction(true, "depo")
                        }
                    }
            } else {
                // A deposit from the web view ends with a toast and navigation to the wallet after
                // a 300 delay, and the match choice is cleared.
                if (!withdraw) {//deposit
                    vmDeposit.delay(300) {
                        context.longToast("Your money will arrive in the wallet soon")
                        context.navigate(Route.WALLET)
                    }

                    vmDeposit.depositMatchChecked = false
                } else { //withdraw
                    // A withdraw without tokenization only opens the SSN modal when it is
                    // required; otherwise onDone does nothing more.
                    if (vmDeposit.requireSSN) {
                        vmDeposit.ssnVisible = true
                    }
                }
            }
        },
        onDismiss = {},
        false
    )

    SSNBottomModal(vmDeposit, onSave = {
        vmDeposit.saveSSN({
            vmDeposit.ssnVisible = false
            if (vmDeposit.requireTokenization)
            {
                // Picks the first method whose lowercased name contains "ach", e.g. "ACH
                // Transfer", or null if none matches.
                val paymentMethod = vmDeposit.paymentMethods.firstOrNull { it.name.lowercase().contains("ach") }

                // Tokenizes only when that ACH method is the selected one; any other selection, or
                // no ACH method, starts the transaction directly.
                if (paymentMethod!=null && vmDeposit.selected == paymentMethod.id) {
                    //just for ACH
                    vmDeposit.getTokenPayment()
                } else {
                    vmDeposit.initTransaction(true, "depo")
                }
            }
            else
            {
                vmDeposit.initTransaction(true, "depo")
            }
        }) {
            // A failed save marks the SSN invalid, and the modal stays open because ssnVisible is
            // left set.
            vmDeposit.validSSN = false
            println("error saving $it")
        }

    })

    if (vmDeposit.rulesDepositMatch)
    {
        RulesDepositMatch()
    }

    if (vmDeposit.depositMatchReminder)
    {
        // Declining starts the transaction with false, while accepting only sets
        // depositMatchChecked and starts nothing.
        ReminderDepositMatch(
            title = stringResource(R.string.hold_up),
            text = stringResource(R.string.you_are_eligible),
            dismissText = stringResource(R.string.no_thanks),
            confirmText = stringResource(R.string.apply_deposit_match),
            dismissAction = {
                vmDeposit.depositMatchReminder = false
                vmDeposit.initTransaction(false, "depo")
            },
            confirmAction = {
                vmDeposit.depositMatchReminder = false
                vmDeposit.depositMatchChecked = true
            }
        )
    }

    // The constant key runs setup once each time this screen enters composition.
    LaunchedEffect(true)
    {
        InitMoney.initMoney(withdraw, vmDeposit)
    }

    // The block's last expression serves as the dispose handle, so the reset runs when the screen
    // leaves composition or the view model changes.
    DisposableEffect(vmDeposit) {
        DepositWithdrawResetOnDispose(vmDeposit)
    }
}
