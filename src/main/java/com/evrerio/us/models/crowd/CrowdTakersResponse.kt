/*
 * Maps a reply whose data key fills takers, alongside next, previous, count, status and message,
 * all read by Gson.
 */
package com.evrerio.us.models.crowd

import com.google.gson.annotations.SerializedName
import com.evrerio.shared.models.BetUser
import java.io.Serializable

data class CrowdTakersResponse(
    @SerializedName("next")
    val next: String,

    @SerializedName("previous")
    val previous: String,

    @SerializedName("count")
    val count: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int,

    @SerializedName("data")
    val takers: List<BetUser>,
) : Serializable
