/*
 * Holds sign-up fields, which Gson reads or writes with phoneNumber and deviceId under snake_case
 * keys.
 */
package com.evrerio.us.models.sign

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckSignUp(
    val username: String,
    val email: String?,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("device_id") val deviceId: String?
): Serializable
