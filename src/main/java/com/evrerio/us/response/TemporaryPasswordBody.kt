/*
 * Carries a user and a temporary password; tempPassword maps to the key "temp_password".
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

data class TemporaryPasswordBody(
    val user: String,
    @SerializedName("temp_password")
    val tempPassword: String
)
