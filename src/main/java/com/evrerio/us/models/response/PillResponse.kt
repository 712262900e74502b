/*
 * Pairs a status and message with a nested PillData, which Gson decodes from the "data" object.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PillResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: PillData,
    @SerializedName("message")
    val message: String
) : Serializable
