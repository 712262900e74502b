/*
 * Gson-mapped envelope holding status, message and a UserData payload under "data".
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class UserVerificationResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: UserData,
    @SerializedName("message") val message: String
)
