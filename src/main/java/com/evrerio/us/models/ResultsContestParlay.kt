/*
 * Holds a parlay contest result: place, status, prize type and prize, free-play and entry-ticket
 * counts, and a progress bar, with Gson mapping the snake_case keys.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultsContestParlay(
        val place: String?,
        var status: String?,
        @SerializedName("prize_type")
        var prizeType: String?,
        val prize: PrizeResult?,
        @SerializedName("num_free_plays")
        var numFreePlays: Int?,
        @SerializedName("num_entry_tickets")
        var numEntryTickets: Int?,
        @SerializedName("progress_bar")
        var progressBar: ProgressBarContest?
) : Serializable {
    /**
     * The no-argument constructor starts strings empty and counts at zero, and leaves prize and
     * progressBar null.
     */
    constructor(): this("", "", "", null, 0, 0, null)
}
