package com.evrerio.us.ui.components.utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Enables a click again a moment after it was taken (clickableOnce)
suspend fun clickableOnceEffect(enabled: MutableState<Boolean>) {
    if (!enabled.value) {
        delay(500)
        enabled.value = true
    }
}

// Enables a pill-bet click again a moment after it was taken (clickPillBet)
suspend fun clickPillBetEffect(enabled: MutableState<Boolean>) {
    if (!enabled.value) {
        delay(500)
        enabled.value = true
    }
}
