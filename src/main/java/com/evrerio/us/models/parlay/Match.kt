/*
 * Models a scheduled match between two teams in a league and feeds team names and logos into the
 * shared ParlayEntryMatchEvent getters. Mutable body fields track picks, hidden state and
 * selection.
 */
package com.evrerio.us.models.parlay

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Match(
    @SerializedName("id") val id: Int,
    @SerializedName("scheduled") val scheduled: Date?,
    @SerializedName("home_team") val homeTeam: Team,
    @SerializedName("away_team") val awayTeam: Team,
    @SerializedName("league") val league: League,
    var sameEventParlay: Boolean = false
) : ParlayEntryMatchEvent(), Serializable {
    /**
     * Body fields are left out of the data class equals and hashCode.
     */
    var picks: Int = 0
    var hidden: Boolean = false
    var isMatchSelected: Boolean = false
    /**
     * A missing schedule counts as started; otherwise a match scheduled exactly now also counts as
     * started.
     */
    fun hasEventStarted(): Boolean {
        if (scheduled == null)
            return true
        return !scheduled.after(Date())
    }

    override val valueAwayTeamName: String get() = awayTeam.name
    override val valueAwayTeamLogo: String? get() = awayTeam.logo
    override val valueHomeTeamLogo: String? get() = homeTeam.logo
    override val valueHomeTeamName: String get() = homeTeam.name
    fun matchSelected(selected: Boolean) {
        isMatchSelected = selected
    }
    /**
     * Placeholder match with id -1 and empty teams and league.
     */
    constructor(): this(
        -1, null, Team(), Team(), League()
    )
}
