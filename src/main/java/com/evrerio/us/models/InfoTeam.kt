/*
 * Gson model for one team, with each field bound to a JSON key.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class InfoTeam(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("abbr")
    val abbr: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("fan_favorites_num")
    val fansNum: Int
)
