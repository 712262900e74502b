/*
 * Maps a paged entries response for Gson, where next and previous stay untyped, count and status
 * default to zero, and data holds ContestEntry items.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class ParlayContestEntriesResponse(
    @SerializedName("next")
    val next: Any? = null,
    @SerializedName("previous")
    val previous: Any? = null,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: List<ContestEntry> = emptyList()
)
