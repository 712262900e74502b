/*
 * Captures the ConstraintLayout scope's current constraints each time it is invoked. The first
 * call seeds the start and end states, and later calls queue snapshots on the channel, the same
 * step SupportMediaPreviewContent runs in its SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.chat_support

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ChatSupportConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        // Cloned so that later edits to the scope do not change a set that is already queued.
        val set = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later snapshots are sent to the channel.
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            start.value = set
            end.value = start.value
        }
    }
}
