@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the current constraint set. While [start] or [end] is unset the snapshot seeds both,
 * afterwards each snapshot is sent to [channel].
 */
class ChatStructureConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Each call takes a fresh clone of the container's constraints.
        val rawSet = RawConstraintSet(scope.containerObject.clone())

        if (start.value == null || end.value == null) {
            start.value = rawSet
            // end receives the same instance as start, not a separate snapshot.
            end.value = start.value
        } else {
            // trySend does not suspend. If the channel is full or closed, the snapshot is lost.
            channel.trySend(rawSet)
        }
    }
}
