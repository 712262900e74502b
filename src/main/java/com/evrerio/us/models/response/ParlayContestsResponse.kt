/*
 * Holds a status code, an optional message and a data list of ParlayContest entries, under the
 * JSON keys shown.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParlayContestsResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: List<ParlayContest>
) : Serializable
