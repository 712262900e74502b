/*
 * One poll answer, with its vote percent and flags for most-voted and the user's vote.
 */
package com.evrerio.us.models.buzz

import java.io.Serializable

data class PollOptions(
    val poll_option_id: Int,
    val text: String?,
    val is_most_voted: Boolean,
    val is_my_vote: Boolean,
    val percent: Double
) : Serializable
