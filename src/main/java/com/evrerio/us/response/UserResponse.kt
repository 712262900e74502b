/*
 * Wraps a status code, a message and a User read from the "data" key; no field is nullable or
 * defaulted.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.User

data class UserResponse (
        @SerializedName("status")
        val status: Int,

        @SerializedName("data")
        val user: User,

        @SerializedName("message")
        val message: String,
)
