/*
 * Handles a tap on a payment type. If the capability picked by the withdraw flag allows it, the
 * payment becomes the selected one and the minimum amount is set. In every case it then hides the
 * payment list of the packages screen or the parlay screen, depending on the packages flag.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import com.evrerio.us.models.PaymentTypeResponse
import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel

internal class NewPaymentMethodSelectAction(
    private val withdraw: Boolean,
    private val payment: PaymentTypeResponse,
    private val depositVM: DepositViewModel,
    private val packages: Boolean,
    private val packageVM: PackagesViewModel,
    private val parlayVM: CreateParlayViewModel,

) : () -> Unit {
    override fun invoke() {
        if (withdraw) {
            if (payment.canWithdraw) {
                depositVM.selected = payment.id
                // minDW is looked up in paymentMethods by the newly selected id. No matching
                // method or a null minimum gives 0.
                depositVM.minDW = depositVM.paymentMethods.firstOrNull {
                    it.id == depositVM.selected
                }?.depositMinimum?.toInt() ?: 0
            }
        } else {
            if (payment.canDeposit) {
                // -1 clears any saved-method choice, so a new deposit method and a saved one are
                // not both chosen. The withdraw path leaves selectedRecent as it is.
                depositVM.selectedRecent = -1
                depositVM.selected = payment.id
                depositVM.minDW =
                    depositVM.paymentMethods.firstOrNull { it.id == depositVM.selected }?.depositMinimum?.toInt()
                        ?: 0
            }
        }

        if (packages) {
            packageVM.showListPayments = false
        }else {
            parlayVM.showListPayments = false
        }

    }
}
