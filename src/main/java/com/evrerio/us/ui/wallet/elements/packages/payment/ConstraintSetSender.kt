/*
 * Runs after a composition of the prize content and snapshots the layout scope's current
 * constraint container into a RawConstraintSet. It shares the start and end states with
 * PurchasePrizeContent, which creates it. The first snapshot seeds both states, and each later
 * snapshot goes to the channel for its consumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val newSet = RawConstraintSet(scope.containerObject.clone())
        // First pass seeds both states; later passes hand the new set to the channel
        if (start.value != null && end.value != null) {
            // trySend never suspends, so if the channel cannot take the set right now, the set is
            // dropped rather than awaited.
            channel.trySend(newSet)
        } else {
            start.value = newSet
            // end gets the same instance as start, so both states begin identical.
            end.value = start.value
        }
    }
}
