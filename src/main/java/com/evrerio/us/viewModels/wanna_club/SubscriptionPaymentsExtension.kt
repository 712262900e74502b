/*
 * Loads payment methods for the subscription screen and starts the membership payment. Saved
 * methods live in a DepositViewModel looked up through the context, while recent methods are
 * fetched from the API into this view model's own list. initPayment picks a card from
 * DepositViewModel.paymentMethods, so it finds nothing until that list has been filled. On a
 * successful transaction it hands the cashier URL back to DepositViewModel to show in a web view.
 */
package com.evrerio.us.viewModels.wanna_club

import com.evrerio.us.core.context.doWhenOnline
import com.evrerio.us.core.context.getViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.models.response.InitTranBody
import com.evrerio.us.viewModels.DepositViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun SubscriptionsViewModel.getPaymentMethods() {
    val depositViewModel = context?.getViewModel(DepositViewModel::class.java)
    depositViewModel?.getPaymentMethods(false)
}

fun SubscriptionsViewModel.getRecentPaymentMethods() {
    // Launched on the main dispatcher, so the list and Compose state below are changed on the main
    // thread.
    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        val api = api ?: return@launch
        // Stops without any effect when there is no client or doWhenOnline yields null.
        val context = api.doWhenOnline(context) ?: return@launch
        context.getRecentMethods()?.let {
            it.result(this@getRecentPaymentMethods)?.let { response ->
                response.data.forEach { deposit ->
                    if (!recentPaymentMethods.any { it.paymentMethodId == deposit.paymentMethodId }) {
                        recentPaymentMethods.add(deposit)
                    }
                }
                if (recentPaymentMethods.isNotEmpty()) {
                    // The first entry in the list drives the displayed card name and expiration.
                    val firstPaymentMethod = recentPaymentMethods.first()
                    paymentDetailsName = firstPaymentMethod.customerName.toString()
                    paymentDetailExpiration = firstPaymentMethod.accountExpiration.toString()
                }
            }
        }
    }
}

fun SubscriptionsViewModel.initPayment() {
    // Any term other than SUBS_ANNUAL, including SUBS_MONTHLY, is charged 9.99.
    val amountToPay = if (subscriptionTermSelected == SUBS_ANNUAL) 89.99 else 9.99
    showConfirmPaymentSheet = false
    showPaymentProcessingSheet = true

    val depositViewModel = context?.getViewModel(DepositViewModel::class.java)
    depositViewModel?.let {
        // Pay with the credit card payment method
        val paymentMethod = it.paymentMethods?.firstOrNull { pm ->
            pm.name.lowercase().contains("cred")
        }
        // If no method name contains "cred" in any letter case, no transaction is started.
        paymentMethod?.let { pm ->
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                val api = api ?: return@launch
                val context = api.doWhenOnline(context) ?: return@launch
                context.initTransaction(InitTranBody(
                    transType = "deposit",
                    paymentMethod = pm.id,
                    userAmount = amountToPay, endFlowUrlParameters = null, applyDepositMatch = null, packageId = null
                ))?.let { response ->
                    response.result(this@initPayment)?.let {
                        showPaymentProcessingSheet = false
                        // A null cashierUrl becomes an empty string before the web view is shown.
                        depositViewModel.urlDeposit = it.data.cashierUrl ?: ""
                        depositViewModel.showWebView()
                    }
                }
            }
        }
    }
}
