/*
 * Pairs a status code and message with data, a MetricsData; its fields are var and reassignable.
 */
package com.evrerio.us.models.response.moneyline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoneylineMetricsResponse(

    @SerializedName("status")
    var status: Int,

    @SerializedName("data")
    var data: MetricsData,

    @SerializedName("message")
    var message: String

): Serializable
