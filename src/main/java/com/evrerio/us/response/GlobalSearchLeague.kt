/*
 * Gson maps the JSON keys id, name, sport_id and image onto one league entry.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

data class GlobalSearchLeague(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("sport_id")
    val sport_id: Int,

    @SerializedName("image")
    val image: String
)
