/*
 * Describes one league as Gson reads it from JSON, and is Serializable so Java serialization can
 * write it. Most fields are nullable, and see_more and isSelected default to false.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.response.LeagueLocalized
import java.io.Serializable

/**
 * sport_id, image, see_more and isSelected are var, so they can change after parsing.
 */
data class Leagues(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("abbr")
    val abbr: String?,
    @SerializedName("sport")
    val sport: String?,
    @SerializedName("stat_id")
    val stat_id: String?,
    @SerializedName("stat_provider")
    val stat_provider: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("sport_id")
    var sport_id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("image_url")
    val image_url: String?,
    @SerializedName("sport_icon")
    val sport_icon: String?,
    @SerializedName("score_type")
    val score_type: Int?,
    @SerializedName("see_more")
    var see_more: Boolean = false,

    @SerializedName("league_localized")
    val league_localized: LeagueLocalized?,

    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Serializable{

    /**
     * The no-argument constructor sets id and score_type to 0, name to an empty string, both flags
     * to false and every other field to null.
     */
    constructor() : this(
        0,
        "",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        false,
        null,
        false
    )
}
