/*
 * Paged Gson envelope for a list of sports: next and previous are untyped, and data holds the
 * Sport items.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class SportsResponse(
    @SerializedName("next") val next: Any?,
    @SerializedName("previous") val previous: Any?,
    @SerializedName("count") val count: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: List<Sport>
)
