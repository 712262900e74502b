/*
 * Captures the layout scope's current constraints as a RawConstraintSet each time it is invoked.
 * The first capture seeds both start and end states; once both hold values, later captures are
 * offered to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.customs

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the current constraints: the first snapshot seeds both [start] and [end],
 * later ones are sent to [channel].
 */
internal class ConstraintSetSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // The container is cloned so later edits to the scope's constraints do not change this
        // snapshot.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // Both states must be set; if either is null, the snapshot re-seeds both.
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot accept the set, it is dropped.
            channel.trySend(constraintSet)
        } else {
            start.value = constraintSet
            // End receives the very same instance as start, so both states start out equal.
            end.value = start.value
        }
    }
}
