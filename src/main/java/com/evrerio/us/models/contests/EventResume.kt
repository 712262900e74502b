/*
 * Pairs a count with an optional, mutable list of contest events.
 */
package com.evrerio.us.models.contests

import java.io.Serializable

data class EventResume(
    val count: Int,
    var events: MutableList<EventContest>? = null,

    ): Serializable {
}
