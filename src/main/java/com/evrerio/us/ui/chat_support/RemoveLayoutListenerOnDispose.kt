/*
 * Disposal result that detaches the given global layout listener from its ViewTreeObserver when
 * the owning DisposableEffect leaves the composition.
 */
package com.evrerio.us.ui.chat_support

import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class RemoveLayoutListenerOnDispose(
    private val viewTreeObserver: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
