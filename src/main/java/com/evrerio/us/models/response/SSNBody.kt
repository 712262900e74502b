/*
 * Gson body holding one string, read from or written as identity_number.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SSNBody(
    @SerializedName("identity_number")
    val identityNumber: String
) : Serializable
