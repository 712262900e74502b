/*
 * Serializable Gson model of a sport with localized names, stat provider data, priority and a
 * has-games flag.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.esports.SportsLocalized

import java.io.Serializable

/**
 * sport_category_id is mutable and defaults to -1 in Kotlin, but Gson does not call this
 * constructor, so a missing key leaves 0.
 */
data class Sports(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("stat_id") val stat_id: String?,
    @SerializedName("stat_provider") val stat_provider: String,
    @SerializedName("image") val image: String,
    @SerializedName("status") val status: String,
    @SerializedName("sports_localized") val sports_localized: SportsLocalized,
    @SerializedName("priority") val priority: Int,
    @SerializedName("has_any_games") val has_any_games: Boolean,
    @SerializedName("sport_category_id") var sport_category_id: Int = -1,
):Serializable
