/*
 * Carries one event's live state: id, game status, quarter, clock, count units, and home and away
 * counts, with Gson mapping the snake_case JSON keys.
 */
package com.evrerio.us.models.contests

import com.google.gson.annotations.SerializedName

/**
 * Quarter and clock have no defaults, so Kotlin callers must pass them, while every other field
 * defaults to null.
 */
data class EventSelection (
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("game_status")
    var gameStatus: String? = null,
    val quarter: String?,
    val clock: String?,
    @SerializedName("count_units")
    var countUnits: String? = null,
    @SerializedName("home_count")
    var homeCount: Int? = null,
    @SerializedName("away_count")
    var awayCount: Int? = null,
)
