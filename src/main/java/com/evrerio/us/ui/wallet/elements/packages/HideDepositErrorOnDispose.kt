/*
 * Provides a DisposableEffect result that clears the deposit view model's error-dialog flag when
 * the effect leaves composition.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.viewModels.DepositViewModel

class HideDepositErrorOnDispose(
    private val vmDeposit: DepositViewModel
) : DisposableEffectResult {
    override fun dispose() {
        vmDeposit.showErrorDialog = false
    }
}
