/*
 * Holds the sign-up form as one object for Gson to map to and from JSON, with @SerializedName
 * giving the snake_case keys where they differ from the Kotlin property names.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

/**
 * Only referralCodeUsed and clickId may be null; lang, userType and deviceType have default values
 * and can be left out of a constructor call, but every other field must be passed.
 */
data class SignUpBody(
    val email: String,
    val username: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    val dob: String,
    val password: String,
    val lang: String = "en-US",
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    val gender: String,
    @SerializedName("firebase_iid")
    val firebaseId: String,
    @SerializedName("tnc_appdate")
    val tncAppdate: String,
    @SerializedName("user_type")
    val userType: String = "user",
    @SerializedName("device_type")
    val deviceType: String = "Android",
    val address: String,
    val city: String,
    val state: String,
    @SerializedName("postal_code")
    val postalCode: String,
    @SerializedName("referral_code_used")
    val referralCodeUsed: String?,
    @SerializedName("click_id")
    val clickId: String?
)
