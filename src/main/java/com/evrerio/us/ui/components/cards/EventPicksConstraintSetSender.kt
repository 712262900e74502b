/*
 * Snapshots the layout scope's container into a RawConstraintSet whenever invoked, seeding the
 * start and end states on the first pass and streaming later snapshots through the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.cards

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class EventPicksConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val constraints = RawConstraintSet(scope.containerObject.clone())
        // First pass seeds both states; later passes are pushed through the channel.
        if (start.value == null || end.value == null) {
            start.value = constraints
            // End shares start's instance.
            end.value = start.value
        } else {
            // trySend never suspends and its result is ignored, so a snapshot the channel rejects
            // is lost.
            channel.trySend(constraints)
        }
    }
}
