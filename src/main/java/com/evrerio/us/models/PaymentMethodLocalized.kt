/*
 * One language's display texts for a payment method, which Gson reads from snake_case JSON keys.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class PaymentMethodLocalized(
    @SerializedName("language")
    val language: String,

    @SerializedName("localized_name")
    val localizedName: String,

    @SerializedName("disclaimer")
    val disclaimer: String,

    @SerializedName("deposit_description")
    val depositDescription: String,

    @SerializedName("withdraw_description")
    val withdrawDescription: String,
)
