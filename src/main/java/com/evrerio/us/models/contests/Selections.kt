/*
 * Holds one selection read from JSON by Gson, mapping snake_case keys such as pickem_match_id onto
 * properties and nesting the event object as an EventSelection.
 */
package com.evrerio.us.models.contests

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing value can be null; only the two guessed scores have no
 * default and are read-only, so Kotlin callers must pass them.
 */
data class Selections(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("event_id")
    var eventId: Int? = null,

    @SerializedName("pickem_match_id")
    var pickemMatchId: Int? = null,

    @SerializedName("bet_type")
    var betType: String? = null,

    @SerializedName("overunder_type")
    var overunderType: String? = null,

    @SerializedName("favored_team_points")
    var favoredTeamPoints: Double? = null,

    @SerializedName("bet_team_id")
    var betTeamId: Int? = null,

    @SerializedName("favored_team_id")
    var favoredTeamId: Int? = null,

    @SerializedName("option_a_selected")
    var optionASelected: Boolean? = null,

    @SerializedName("guess_home_score")
    val guessHomeScore: Int?,

    @SerializedName("guess_away_score")
    val guessAwayScore: Int?,

    @SerializedName("win_status")
    var winStatus: String? = null,

    @SerializedName("event")
    var eventSelection: EventSelection? = null

)
