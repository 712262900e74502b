/*
 * Holds a status code and an optional message from the status and message JSON keys.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuccessResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String?
) : Serializable
