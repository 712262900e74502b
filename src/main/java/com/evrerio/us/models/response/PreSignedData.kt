/*
 * Carries a pre-signed URL and its path, read from the url and path JSON keys.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class PreSignedData(
    @SerializedName("url")
    val url: String,
    @SerializedName("path")
    val path: String
)
