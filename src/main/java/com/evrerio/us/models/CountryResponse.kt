/*
 * Paged list of CountryData read through Gson, carrying next and previous page markers, a count,
 * status and message fields.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<CountryData>
)
