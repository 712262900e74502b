/*
 * Gson envelope with status, count and message, whose data list holds CategoriesMarket entries.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.CategoriesMarket
import java.io.Serializable

/**
 * Unlike EventMarketResponse, data is declared non-null, and the class is Serializable.
 */
data class EventMarketsResponse(
    @SerializedName("status") val status :Int,
    @SerializedName("count") val count: Int,
    @SerializedName("message") val message : String,
    @SerializedName("data") val data: List<CategoriesMarket>) : Serializable
