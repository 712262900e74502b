/*
 * Reply envelope pairing a status code with one Contests object that Gson reads from the data key.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.contests.Contests
import java.io.Serializable

data class SingleContestsResponse(
    @SerializedName("status")
    val status: Int,

    @SerializedName("data")
    val data: Contests,
) : Serializable
