/*
 * Holds a buzz poll's question, options, vote total and settled flag, with only id required.
 */
package com.evrerio.us.models.buzz

import java.io.Serializable
import java.util.Date

data class Poll(
    val id: Int,
    val start_date: Date? = null,
    val end_date: Date? = null,
    val question: String?,
    val poll_options: List<PollOptions>?,
    val total_votes: Int?,
    val is_settled: Boolean?,
    val countdown: String?
) : Serializable {
    override fun toString(): String {
        return "Poll(id=$id, start_date=$start_date, end_date=$end_date, question='$question', poll_options=$poll_options, total_votes=$total_votes, is_settled=$is_settled, countdown=$countdown)"
    }
}
