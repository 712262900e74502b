/*
 * Describes a league mapped from JSON field names; every constructor value has a default, so a
 * league can be built with no arguments.
 */
package com.evrerio.us.models.parlay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class League(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("sport_id") val sportId: String = "",
    @SerializedName("sport") val sport: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("score_type") val scoreType: Int = 0
) : Serializable {
    /**
     * Declared in the body, so it stays out of equals, hashCode, toString and copy.
     */
    var filterType = "league"
}
