/*
 * Gson envelope pairing a status code and message with the date-of-birth check result in data.
 */
package com.evrerio.us.models.sign

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DateOfBirthResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: DateBirth,
    val message: String
):Serializable
