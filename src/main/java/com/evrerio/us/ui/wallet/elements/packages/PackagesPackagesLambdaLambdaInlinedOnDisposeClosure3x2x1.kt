package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.viewModels.DepositViewModel

class PackagesPackagesLambdaLambdaInlinedOnDisposeClosure3x2x1(
    private val vmDeposit: DepositViewModel
) : DisposableEffectResult {
    override fun dispose() {
        vmDeposit.showErrorDialog = false
    }
}
