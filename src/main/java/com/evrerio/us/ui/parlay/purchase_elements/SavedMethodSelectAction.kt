/*
 * Selects the saved deposit at index by setting selectedRecent to it and selected to 0, the
 * reverse of NewPaymentMethodSelectAction. It then hides the packages or parlay payment list,
 * depending on the flag.
 */
package com.evrerio.us.ui.parlay.purchase_elements

import com.evrerio.us.viewModels.CreateParlayViewModel
import com.evrerio.us.viewModels.DepositViewModel
import com.evrerio.us.viewModels.PackagesViewModel

internal class SavedMethodSelectAction(
    private val vmDeposit: DepositViewModel,
    private val index: Int,
    private val packages: Boolean,
    private val vmPackages: PackagesViewModel,
    private val vmCreateParlay: CreateParlayViewModel
) : Function0<Unit> {
    override fun invoke() {
        vmDeposit.selectedRecent = index
        vmDeposit.selected = 0
        if (packages)
            vmPackages.showListPayments = false
        else
            vmCreateParlay.showListPayments = false
    }
}
