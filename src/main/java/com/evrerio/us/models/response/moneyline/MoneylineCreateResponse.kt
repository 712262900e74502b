/*
 * Pairs a message and status code with data, a MoneylineDataResponse holding in-play and user
 * amounts.
 */
package com.evrerio.us.models.response.moneyline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoneylineCreateResponse(
    @SerializedName("message")
    val message:String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: MoneylineDataResponse
):Serializable
