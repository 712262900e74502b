/*
 * Gson-mapped reply that carries a numeric status code and a message string.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class UpdateEmailResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
