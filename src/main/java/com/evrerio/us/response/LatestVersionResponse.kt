/*
 * The JSON key message fills the field named previous, and the key data fills latest.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

data class LatestVersionResponse(
    @SerializedName("message") val previous: String,
    @SerializedName("status") val status: Int,
    @SerializedName("data") val latest: List<Version>,
)
