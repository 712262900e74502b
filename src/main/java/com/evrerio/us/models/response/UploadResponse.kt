/*
 * Carries a status code and message, read by Gson from same-named JSON keys.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String
)
