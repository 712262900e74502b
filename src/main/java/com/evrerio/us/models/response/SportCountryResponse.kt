/*
 * Reply with an optional total count and the SportCountry list, read from the data key into
 * leagues.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class SportCountryResponse(
    @SerializedName("count")
    val count: Int?,

    @SerializedName("data")
    val leagues: List<SportCountry>?
)
