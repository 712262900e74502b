/*
 * When a Compose disposable effect ends, the view model's ticket info is replaced with an empty
 * Packages value: all fields null, last flag false.
 */
package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.compose.runtime.DisposableEffectResult

import com.evrerio.us.response.Packages
import com.evrerio.us.viewModels.PackagesViewModel

class ClearTicketInfoOnDispose(private val vmPackage: PackagesViewModel) : DisposableEffectResult {
    override fun dispose() {
        vmPackage.ticketInfo = Packages(null, null, null, null, null, null, null, null, false)
    }
}
