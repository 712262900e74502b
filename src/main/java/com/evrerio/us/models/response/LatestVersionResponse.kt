/*
 * Maps a version reply: the message key becomes previous, status stays an Int, and data fills the
 * list latest.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.Version

data class LatestVersionResponse(
    @SerializedName("message")
    val previous : String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val latest : List<Version>,
)
