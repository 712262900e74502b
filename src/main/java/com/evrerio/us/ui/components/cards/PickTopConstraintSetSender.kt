/*
 * Each call snapshots a ConstraintLayout's current constraints into a RawConstraintSet. The first
 * call seeds two shared states, and later calls feed their snapshots to a channel. The file
 * suppressions let the code reach ConstraintLayout internals such as containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.cards

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class PickTopConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    /**
     * Never suspends. trySend returns at once, so a snapshot that does not fit the channel's
     * buffer is dropped instead of queued.
     */
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // The first set is stored directly; later ones are posted to the channel
        if(start.value == null || end.value == null) {
            // Both states receive the same instance, so start and end stay equal until a later set
            // arrives through the channel.
            start.value = set
            end.value = set
        } else
            channel.trySend(set)
    }
}
