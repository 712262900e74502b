/*
 * Holds one availability result per sign-up field plus a bonus flag, and Gson leaves any key
 * missing from the JSON as null.
 */
package com.evrerio.us.models.sign

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataSignUpCheck(
    val username: DataSignUpCheckBody?,
    val email: DataSignUpCheckBody?,
    @SerializedName("phone_number") val phoneNumber: DataSignUpCheckBody?,
    @SerializedName("device_id") val deviceID: DataSignUpCheckBody?,
    @SerializedName("is_bonus_eligible") val isBonusEligible: Boolean?
): Serializable
