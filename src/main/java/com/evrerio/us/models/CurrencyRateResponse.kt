/*
 * Wraps a list of currency rates with a message and an integer status; Gson reads the list from
 * key data.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrencyRateResponse(

    @SerializedName("data") val data: List<CurrencyRateData>,
    val message: String,
    val status: Int
) : Serializable
