/*
 * Carries a game's live state: status, quarter, clock and home and away counts. Gson fills the
 * camelCase fields from the snake_case JSON keys.
 */
package com.evrerio.us.models.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id and clock lack defaults, so every construction must supply them; the other fields start
 * as null.
 */
data class PoolEntryEvent(val id: Int,
                          @SerializedName("game_status")
                          var gameStatus: String? = null,
                          var quarter: Int?= null,
                          val clock: String?,
                          @SerializedName("count_units")
                          var countUnits: String? = null,
                          @SerializedName("home_count")
                          var homeCount: Int? = null,
                          @SerializedName("away_count")
                          var awayCount: Int? = null) : Serializable {
    /**
     * Uses the JSON key names as labels.
     */
    override fun toString(): String {
        return "PoolEntryEvent(id=$id,  game_status=$gameStatus, quarter=$quarter, clock=$clock, count_units=$countUnits, home_count=$homeCount, away_count=$awayCount)"
    }
}
