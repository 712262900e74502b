/*
 * Holds a single pool-entry selection as a Serializable data class, deserialized by Gson from
 * snake_case JSON keys. It can point at an event or a pick'em match, since both ids are nullable.
 */
package com.evrerio.us.models.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most properties match their JSON keys by name. Only the three count fields are renamed through
 * SerializedName, and they are var with null defaults, so they can be set after construction.
 */
data class PoolEntrySelection(
    val id: Int,
    val event_id: Int?,
    val pickem_match_id: Int?,
    val bet_type: String,
    val overunder_type: String?,
    val favored_team_points: Double?,
    val bet_team_id: Int?,
    val favored_team_id: Int?,
    val option_a_selected: Boolean?,
    val guess_home_score: Int?,
    val guess_away_score: Int?,
    val win_status: String?,
    @SerializedName("count_units")
    var countUnits: String? = null,
    @SerializedName("home_count")
    var homeCount: Int? = null,
    @SerializedName("away_count")
    var awayCount: Int? = null,
    val poolEntryEvent: PoolEntryEvent?,
) : Serializable {

    // Leaves out the count fields and the event
    override fun toString(): String {
        // Only bet_type is wrapped in quotes. Nullable values print as a bare null.
        return "PoolEntrySelection(id=$id, event_id=$event_id, pickem_match_id=$pickem_match_id, " +
            "bet_type='$bet_type', overunder_type=$overunder_type, favored_team_points=$favored_team_points, " +
            "bet_team_id=$bet_team_id, favored_team_id=$favored_team_id, option_a_selected=$option_a_selected,  " +
            "guess_home_score=$guess_home_score, guess_away_score=$guess_away_score, win_status=$win_status)"
    }
}
