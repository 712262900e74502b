/*
 * Describes one pick'em match as Gson reads it from JSON. It holds two options with names, images
 * and scores, and the scheduled time. It also keeps the game status, start and finish flags, and
 * the linked primary and secondary event ids and images. Title and league name complete it. It
 * implements Serializable, so instances can go through Java serialization.
 */
package com.evrerio.us.models.pickem

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Each field is read from the JSON key named in its SerializedName. In code, id and scheduled must
 * be passed, while every other field is nullable or defaults to false.
 */
data class PickEMBetMatch(
    @SerializedName("id") val id: Int,
    @SerializedName("option_a_score") val option_a_score: Int? = null,
    @SerializedName("option_b_score") val option_b_score: Int? = null,
    @SerializedName("option_a_image") val option_a_image: String? = null,
    @SerializedName("option_b_image") val option_b_image: String? = null,
    @SerializedName("scheduled") var scheduled: Date,
    @SerializedName("game_status") val game_status: String? = null,
    @SerializedName("primary_event_id") val primary_event_id: Int? = null,
    @SerializedName("secondary_event_id") val secondary_event_id: Int? = null,
    @SerializedName("primary_event_image") val primary_event_image: String? = null,
    @SerializedName("secondary_event_image") val secondary_event_image: String? = null,
    @SerializedName("event_started") val event_started: Boolean = false,
    @SerializedName("event_finished") val event_finished: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("option_a_name") val option_a_name: String? = null,
    @SerializedName("option_b_name") val option_b_name: String? = null,
    @SerializedName("league_name") val league_name: String? = null
): Serializable
