/*
 * Holds one game inside a parlay, filled from JSON by Gson and passed around through Java
 * serialization. The @SerializedName annotations map some snake_case keys to camelCase properties,
 * while the other properties take their JSON key names as they are. The clock, quarter and league
 * fields are vars, so a live game can be updated in place after parsing.
 */
package com.evrerio.us.models.parlay

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Equality and hashCode of the data class cover every constructor property, including the vars.
 * Changing clock or quarter therefore changes the hash, so an instance should not be mutated while
 * it is a key in a hash-based collection.
 */
data class
ParlayEvent(
        @SerializedName("event_id")
        val eventId: Int,
        val scheduled: Date?,
        @SerializedName("home_team")
        val homeTeam: Int?,
        val away_team: Int?,
        val home_team_name: String?,
        val away_team_name: String?,
        val home_team_logo: String?,
        val away_team_logo: String?,
        val home_team_abbr: String?,
        val away_team_abbr: String?,
        val favored_team_id: Int?,
        val favored_team_points: Double?,
        val total_points: Double?,
        val bet_type: String,
        var clock: String? = "",
        var additional_minutes: String? = "",
        var quarter: String? = "",
        var is_having_quarter: Boolean = false,
        var is_having_regulation_time: Boolean = false,
        val game_status: String? = null,
        var league: Int? = null,
        var league_name: String? = null,
        val league_score_type: Int,
        @SerializedName("home_count")
        val homeCount: Int?,
        @SerializedName("away_count")
        val awayCount: Int?,
        @SerializedName("count_units")
        val countUnits: String?): Serializable {

    // Leaves out the team abbreviations and the count fields.
    override fun toString(): String {
        // Only additional_minutes is wrapped in single quotes. Null fields print as the word null,
        // so a missing clock appears as clock=null.
        return "ParlayEvent(event_id=$eventId, scheduled=$scheduled,home_team=$homeTeam, away_team=$away_team,home_team_name=$home_team_name, away_team_name=$away_team_name, home_team_logo=$home_team_logo, away_team_logo=$away_team_logo, favored_team_id=$favored_team_id, favored_team_points=$favored_team_points, total_points=$total_points, bet_type=$bet_type, clock=$clock, additional_minutes='$additional_minutes',  quarter=$quarter, , is_having_quarter=$is_having_quarter, is_having_regulation_time=$is_having_regulation_time, game_status=$game_status, league=$league, league_name=$league_name, league_score_type=$league_score_type)"
    }
}
