/*
 * Gson model of participation status; both amounts arrive as strings, not numbers.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("participated") val participated: Boolean,
    @SerializedName("deposit_amount") val depositAmount: String,
    @SerializedName("match_amount") val matchAmount: String,
)
