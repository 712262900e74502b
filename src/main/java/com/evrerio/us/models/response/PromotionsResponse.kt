/*
 * Wraps a list of promotions with a numeric status code and a message, as read from JSON.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class PromotionsResponse(
    @SerializedName("status")
    val status : Int,
    @SerializedName("data")
    val data : List<PromotionData>,
    @SerializedName("message")
    val message : String
)
