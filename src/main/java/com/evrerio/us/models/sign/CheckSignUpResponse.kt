/*
 * Gson envelope pairing a status code and message with per-field check results.
 */
package com.evrerio.us.models.sign

import com.google.gson.annotations.SerializedName

data class CheckSignUpResponse (
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: DataSignUpCheck,
    val message: String
)
