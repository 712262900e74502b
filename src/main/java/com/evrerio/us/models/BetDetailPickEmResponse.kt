/*
 * Gson maps the JSON "data" field into bets, alongside the next and previous strings, count,
 * status and message. Serializable lets the whole response be put into an Intent or Bundle.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BetDetailPickEmResponse (
        @SerializedName("next")
        val next: String,
        @SerializedName("previous")
        val previous: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("data")
        val bets: BetPick
    ): Serializable
