/*
 * Holds one serializable contest entry with its results and social counts, and derives two flags
 * from the result fields.
 */
package com.evrerio.us.models

import java.io.Serializable

data class ContestEntry(
    val id: Int?,
    val place: Int?,
    val user: UserEntryInfo?,
    val results: ResultsContestParlay?,
    val prize_amount: String?,
    val points: String = "0",
    val num_picks: Int,
    val num_likes: Int,
    val num_dislikes: Int,
    val viewer_liked: Boolean,
    val viewer_disliked: Boolean,
    val num_comments: Int,
    var nameContestInternal: String?
) : Serializable {

    /**
     * The no-argument constructor fills zeros, false, nulls, and empty strings.
     */
    constructor() : this(0, 0, null, null, "", "0", 0, 0, 0, false, false, 0, "")

    /**
     * True only when results exist and their place is the exact string DNQ.
     */
    val isDNQ: Boolean
        get() = results?.place == "DNQ"

    val isTryAgain: Boolean
        get() = results?.prizeType == "try_again"

}
