/*
 * Pairs a poll_id with the chosen poll_option_id under those Gson JSON keys.
 */
package com.evrerio.us.models.buzz

import com.google.gson.annotations.SerializedName

data class VotePollBody(
    @SerializedName("poll_id")
    val pollId: Int,
    @SerializedName("poll_option_id")
    val pollOptionId: Int
)
