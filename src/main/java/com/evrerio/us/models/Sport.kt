/*
 * Gson model of one sport as listed in SportsResponse.data; each @SerializedName ties a property
 * to its snake_case JSON key.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class Sport(
    @SerializedName("slug") val slug: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon_image") val iconImage: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("only_one_league") val onlyOneLeague: OnlyOneLeague?,
)
