/*
 * Holds a promo check result: a message, a numeric status and a DataReferring payload, each read
 * from the JSON key of the same name.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class PromoCheckResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: DataReferring
)
