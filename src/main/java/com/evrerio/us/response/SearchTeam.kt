/*
 * Holds one team's id, name and logo, each bound by Gson to a same-named key.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

data class SearchTeam(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String,
)
