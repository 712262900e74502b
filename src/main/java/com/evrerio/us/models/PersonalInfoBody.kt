/*
 * Carries the user's personal details, each optional and null by default, under the JSON names
 * given by SerializedName, so zip is sent as postal_code and dateOfBirth as dob. Gson leaves out
 * null fields by default, so a body built with only email sends only that key.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PersonalInfoBody(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("postal_code")
    val zip: String? = null,
    @SerializedName("dob")
    val dateOfBirth: String? = null
) : Serializable
