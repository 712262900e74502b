/*
 * Team fields map to snake_case JSON keys through SerializedName, and the class implements
 * java.io.Serializable.
 */
package com.evrerio.us.models.parlay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Team(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("abbr") val abbr: String,
    @SerializedName("stat_id") val statId: String,
    @SerializedName("stat_provider") val statProvider: String,
    @SerializedName("logo") val logo: String
) : Serializable {
    /**
     * The no-argument constructor builds a Team with id 0 and empty strings.
     */
    constructor() : this(0, "", "", "", "", "")
}
