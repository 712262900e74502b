/*
 * Pairs a payment method's numeric id with its name, read by Gson.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class PromotionPaymentMethod(
    @SerializedName("id")
    val id :Int,
    @SerializedName("name")
    val name : String
)
