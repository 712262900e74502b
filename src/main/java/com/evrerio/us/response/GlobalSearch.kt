/*
 * One global search record mapped from JSON; league, teams, status level and sport id are
 * nullable.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName
import com.evrerio.shared.models.Events
import com.evrerio.us.models.Leagues
import com.evrerio.us.models.StatusLevel

/**
 * Separator marker strings kept beside GlobalSearch.
 */
const val LEAGUE_SEPARATOR = "league_separator"
const val EVENT_SEPARATOR = "event_separator"

data class GlobalSearch(

    @SerializedName("record_id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("short_name") var short_name : String,
    @SerializedName("long_name") var long_name : String,
    @SerializedName("record_image") var image : String = "",
    @SerializedName("scheduled") val scheduled: String,
    @SerializedName("status_level") val status_level: StatusLevel?,
    @SerializedName("league")  val league: Leagues?,
    @SerializedName("home_team")  val home_team: com.evrerio.us.models.Team?,
    @SerializedName("away_team")  val away_team: com.evrerio.us.models.Team?,
    @SerializedName("event_image_icon")  val event_image_icon: String,
    @SerializedName("sport_id")  val sport_id: Int?,
    var event: Events?=null
    )
