/*
 * Forwards a click to action; callers remember one per action.
 */
package com.evrerio.us.ui.components.checkout

internal class ConfirmPicksPillClick(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
