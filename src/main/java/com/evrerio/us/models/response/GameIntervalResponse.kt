/*
 * Gson fills this from one page of game-interval results: the JSON "data" array becomes
 * gameIntervals, beside count, status and the next and previous page strings.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.GameIntervals

data class GameIntervalResponse(
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val gameIntervals: List<GameIntervals>
)
