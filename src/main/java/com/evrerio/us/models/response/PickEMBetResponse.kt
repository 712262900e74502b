/*
 * Models one page of pick'em bets, with next and previous page links, a count, a status and a
 * message.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.pickem.PickEMBet
import java.io.Serializable

data class PickEMBetResponse(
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
    val pickembets: List<PickEMBet>

): Serializable
