/*
 * Restores the deposit view model's watcher flag and amount when the owning Compose effect is
 * disposed.
 */
package com.evrerio.us.ui.wallet

import androidx.compose.runtime.DisposableEffectResult
import com.evrerio.us.viewModels.DepositViewModel

class DepositWithdrawResetOnDispose(private val vmDeposit: DepositViewModel) : DisposableEffectResult {
    override fun dispose() {
        vmDeposit.isWatcherAdded = false
        vmDeposit.amountDW = 50.0
    }
}
