/*
 * Prepares a DepositViewModel for either the withdrawal or the deposit screen: it clears error
 * state, sets the popup slug, sends a tracking event, rebuilds paymentMethods from rootMethods
 * using name filters, and picks a default selection. Withdrawal keeps methods whose names contain
 * "ach", drops card and Google ones, and starts the amount at 0. Deposit drops the "ach" methods,
 * ranks Google, card and debit, and starts at 50.
 */
package com.evrerio.us.ui.wallet

import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.InAppPopupViewModel
import com.evrerio.us.viewModels.getRecentPaymentMethods
import com.evrerio.us.viewModels.getSSN

class InitMoney {
    companion object {
        fun initMoney(withdraw: Boolean, vmDeposit: DepositViewModel = DepositViewModel()) {
            // withdraw is cleared first and set true only after the withdrawal branch has
            // requested the SSN and recent payment methods.
            vmDeposit.withdraw = false
            vmDeposit.showErrorDialog = false
            vmDeposit.errorMessage = ""
            InAppPopupViewModel.slug = if (withdraw) "wallet__withdraw__enter" else "wallet__deposit"
            if (withdraw) {
                AdjustTrack.trackEvent("6q5150")
                vmDeposit.paymentMethods = vmDeposit.rootMethods
                vmDeposit.getSSN()
                vmDeposit.getRecentPaymentMethods(
                    isQuick = false,
                    packages = false
                )
                vmDeposit.withdraw = true
                // The list still is rootMethods here, so this flag is set on a shared element. The
                // first "ach" match becomes the default selection below; with no match, idAch and
                // selected fall back to 0.
                vmDeposit.paymentMethods.find {
                    it.name.lowercase().contains("ach")
                }?.canWithdraw = true
                vmDeposit.idAch = vmDeposit.paymentMethods.find {
                    it.name.lowercase().contains("ach")
                }?.id ?: 0
                vmDeposit.paymentMethods = vmDeposit.paymentMethods.filter {
                    !it.name.lowercase().contains("cred") && !it.name.lowercase()
                        .contains("visa") && !it.name.lowercase().contains("google")
                }.toMutableList()
                vmDeposit.selected = vmDeposit.paymentMethods.find { it.canWithdraw }?.id ?: 0
                vmDeposit.amountDW = 0.0
            } else {
                AdjustTrack.trackEvent("qsdjle")
                vmDeposit.amountDW = 50.0
                vmDeposit.paymentMethods = vmDeposit.rootMethods
                vmDeposit.paymentMethods = vmDeposit.paymentMethods.filter {
                    !it.name.lowercase().contains("ach")
                }.toMutableList()
                // Display order: Google Pay first, then credit cards, then debit cards
                if (vmDeposit.paymentMethods.isNotEmpty()) {
                    // Only the first Google match gets order 0 and is selected; otherwise selected
                    // keeps its earlier value.
                    vmDeposit.paymentMethods.find {
                        it.paymentMethodLocalized.localizedName.lowercase().contains("goo")
                    }?.let {
                        it.order = 0
                        vmDeposit.selected = it.id
                    }
                }
                vmDeposit.paymentMethods.find {
                    it.paymentMethodLocalized.localizedName.lowercase().contains("deb")
                }?.order = 2
                vmDeposit.paymentMethods.find {
                    it.paymentMethodLocalized.localizedName.lowercase().contains("visa") ||
                            it.paymentMethodLocalized.localizedName.lowercase().contains("cred")
                }?.order = 1
                // This yields Google 0, card 1, debit 2. sortBy is stable, so tied methods keep
                // their list order.
                vmDeposit.paymentMethods.sortBy { it.order }
            }
        }

    }
}
