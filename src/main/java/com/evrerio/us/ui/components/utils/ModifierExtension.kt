/*
 * Provides click modifiers that drop repeated taps. Each one keeps an enabled flag, clears it on
 * the first accepted click, and relaunches an effect keyed on that flag; no ripple is drawn.
 */
package com.evrerio.us.ui.components.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.click(
    action: () -> Unit,
): Modifier = this.clickableOnce { action() }

fun Modifier.clickableOnce(onClick: () -> Unit) = composed(
    inspectorInfo = {
        name = "clickableOnce"
        value = onClick
    }
) {
    // Remembered so the flag survives recomposition; clicks pass only while it is true.
    val enabled = remember { mutableStateOf(true) }
    // Keyed on the flag's value, so the effect restarts on every flip and receives the state
    // object itself.
    LaunchedEffect(key1 = enabled.value, block = { clickableOnceEffect(enabled) })
    val interactionSource = MutableInteractionSource()
    // Rebuilt only when onClick changes. The flag is cleared before onClick runs, so later taps
    // are ignored until the flag is true again.
    val clickBlock: () -> Unit = remember(onClick) {
        {
            if (enabled.value) {
                enabled.value = false
                onClick()
            }
        }
    }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = clickBlock
    )
}

/**
 * Same pattern as clickableOnce, differing only in the effect function it launches.
 */
fun Modifier.clickPillBet(
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = {
        name = "clickPillBet"
        value = onClick
    }
)
{
    val enabled = remember { mutableStateOf(true) }
    LaunchedEffect(enabled.value, block = { clickPillBetEffect(enabled) })
    val interactionSource = MutableInteractionSource()
    val clickBlock: () -> Unit = remember(onClick) {
        {
            if (enabled.value) {
                enabled.value = false
                onClick()
            }
        }
    }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = clickBlock
    )
}
