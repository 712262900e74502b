/*
 * Wraps one page of currency entries with count, message, status and next and previous values;
 * Gson fills data from the JSON key "data".
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutCurrencyResponse(
    val count: Int,
    @SerializedName("data")
    val data: List<CheckoutCurrencyData>,
    val message: String,
    val next: String,
    val previous: String,
    val status: Int
): Serializable
