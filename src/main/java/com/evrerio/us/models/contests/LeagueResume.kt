/*
 * Pairs a count with an optional, mutable list of leagues.
 */
package com.evrerio.us.models.contests

import java.io.Serializable

data class LeagueResume(
    val count: Int,
    var leagues: MutableList<LeagueContest>? = null,

    ): Serializable {

    /**
     * Replaces the generated text with a fixed label, the count and the list.
     */
    override fun toString(): String {
        return "LeagueContest(count=$count, leagues=$leagues)"
    }
}
