/*
 * Dispose result for an effect that needs no cleanup. Its dispose does nothing.
 */
package com.evrerio.us.ui.parlay

import androidx.compose.runtime.DisposableEffectResult

class ParlayDetailsTabsNoOpDisposer : DisposableEffectResult {
    override fun dispose() {
    }
}
