/*
 * Shared, stateless close callback; calling it has no effect.
 */
package com.evrerio.us.ui.parlay

internal object StartedEventToastNoOpClose : () -> Unit {
    override fun invoke() {}
}
