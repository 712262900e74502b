/*
 * Maps the chosen recent deposit to its payment method, selecting that method's id, or 0 when none
 * matches.
 */
package com.evrerio.us.viewModels.wallet

import com.evrerio.us.models.RecentDeposit
import com.evrerio.us.viewModels.DepositViewModel

fun DepositViewModel.checkRecentPackages() {
    // -1 means no recent deposit is chosen.
    if (selectedRecent != -1) {
        val packageId =
            (this.recentPaymentMethods[this.selectedRecent] as RecentDeposit).paymentMethodId
        val id = this.paymentMethods.firstOrNull { it.id == packageId }?.id
        selected = id ?: 0
    }
}
