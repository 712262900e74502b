/*
 * Runnable that hides a loader by writing false into the shared visibility state. It never sets
 * the state back to true.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.MutableState

internal class HideLoaderRunnable(
    private val loaderVisible: MutableState<Boolean>,
) : Runnable {
    override fun run() {
        loaderVisible.value = false
    }
}
