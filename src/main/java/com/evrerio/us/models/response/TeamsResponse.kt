/*
 * Describes a JSON reply carrying a list of Team objects, with next, previous, count and status
 * fields.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.Team

/**
 * The JSON key data is read into the teams property.
 */
data class TeamsResponse(
        @SerializedName("next")
        val next: String,
        @SerializedName("previous")
        val previous: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("data")
        val teams: List<Team>
)
