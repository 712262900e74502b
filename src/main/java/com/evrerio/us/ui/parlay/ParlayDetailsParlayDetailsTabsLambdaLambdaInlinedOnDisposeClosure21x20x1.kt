package com.evrerio.us.ui.parlay

import androidx.compose.runtime.DisposableEffectResult

class ParlayDetailsParlayDetailsTabsLambdaLambdaInlinedOnDisposeClosure21x20x1 : DisposableEffectResult {
    override fun dispose() {
    }
}
