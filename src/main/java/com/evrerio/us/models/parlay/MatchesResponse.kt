/*
 * Wraps one page of matches with next and previous links, total count, status code and message.
 */
package com.evrerio.us.models.parlay

import com.google.gson.annotations.SerializedName

data class MatchesResponse(
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("count") val count: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<Match>,
) {
    /**
     * Empty response with null links and no matches.
     */
    constructor() : this(null, null, 0, 0, "", listOf())
}
