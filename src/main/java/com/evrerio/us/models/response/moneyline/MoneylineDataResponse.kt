/*
 * Two Double amounts, read from in_play_amount and user_amount, which MoneylineCreateResponse
 * carries as its data.
 */
package com.evrerio.us.models.response.moneyline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoneylineDataResponse(
    @SerializedName("in_play_amount")
    val inPlayAmount: Double,
    @SerializedName("user_amount")
    val userAmount: Double
): Serializable
