/*
 * Holds one event of a parlay entry, filled by Gson from snake_case JSON keys, and turns its team
 * names, logos and counts into non-null display strings through the ParlayEntryMatchEvent
 * overrides. Null fields become an empty string.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.parlay.ParlayEntryMatchEvent
import java.util.Date

data class ParlayEntryEvent(
    @SerializedName("event_id") var eventId: Int?,
    var scheduled: Date? = null,
    @SerializedName("game_status") var gameStatus: String?,
    var sport: String?,
    var league:Int?,
    @SerializedName("league_name") var leagueName: String?,
    @SerializedName("home_team") var homeTeam: Int?,
    @SerializedName("away_team") var awayTeam: Int?,
    @SerializedName("home_team_name") var homeTeamName: String?,
    @SerializedName("away_team_name") var awayTeamName: String?,
    @SerializedName("home_team_abbr") var homeTeamAbbr: String?,
    @SerializedName("away_team_abbr") var awayTeamAbbr: String?,
    @SerializedName("home_team_logo") var homeTeamLogo: String?,
    @SerializedName("away_team_logo") var awayTeamLogo: String?,
    var period:String? = "",
    var quarter: String? = "",
    var clock: String? = "",
    @SerializedName("count_units") var countUnits: String? = null,
    @SerializedName("home_count") var homeCount:Int?,
    @SerializedName("away_count") var awayCount:Int?
):ParlayEntryMatchEvent(){
    /**
     * The no-argument constructor sets every field to zero or an empty string and leaves scheduled
     * null, so an instance can be built without JSON.
     */
    constructor() : this(0, null, "", "", 0, "", 0, 0, "", "", "", "", "", "", "", "", "", "", 0, 0)

    override val valueAwayTeamName: String get() {
        return awayTeamName ?: ""
    }

    override val valueAwayTeamLogo: String get() {
        return awayTeamLogo ?: ""
    }

    override val valueHomeTeamLogo: String get() {
        return homeTeamLogo ?: ""
    }
    override val valueHomeTeamName: String get() {
        return homeTeamName ?: ""
    }

    override val valueHomeCount: String get() {
        return homeCount?.let { value ->
            if(sport?.lowercase()?.contains("combat") == true){
                // When the sport name contains "combat" in any letter case, a count of 0 reads "L"
                // and any other count, such as 1 or 3, reads "W". Other sports show the number, so
                // 3 gives "3", and a null count gives "".
                if(value == 0) "L" else "W"
            } else{
                "$value"
            }
        } ?: ""
    }

    override val valueAwayCount: String get() {
        return awayCount?.let { value ->
            if(sport?.lowercase()?.contains("combat") == true){
                // The away count follows the same rule as the home count.
                if(value == 0) "L" else "W"
            } else{
                "$value"
            }
        } ?: ""
    }

    fun cleanClock(): String{
        return clock?.let {
            if(it.isNotEmpty()){
                // Only one leading zero is dropped, so "05:30" becomes "5:30" and "00:45" becomes
                // "0:45". An empty clock is returned as it is, and a null clock gives "".
                if(it.first().toString() == "0")
                    it.drop(1)
                else
                    it
            }else it
        } ?: ""
    }
}
