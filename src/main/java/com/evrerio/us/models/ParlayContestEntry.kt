/*
 * Maps one ranked entry from JSON through Gson, renaming snake_case keys to camelCase properties,
 * and every parameter has a default value.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class ParlayContestEntry(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("place") val place: Int = 0,
    @SerializedName("profile_pic") val profilePic: String = "",
    @SerializedName("username") val username: String = "",
    @SerializedName("prize_amount") val prizeAmount: Any? = "",
    @SerializedName("points") val points: String = "",
    @SerializedName("num_picks") val numPicks: Int = 0,
    @SerializedName("num_likes") val numLikes: Int = 0,
    @SerializedName("num_dislikes") val numDislikes: Int = 0,
    @SerializedName("viewer_liked") val viewerLiked: Boolean = false,
    @SerializedName("viewer_disliked") val viewerDisliked: Boolean = false,
    @SerializedName("num_comments") val numComments: Int = 0
)
