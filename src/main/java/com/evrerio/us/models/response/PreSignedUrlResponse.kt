/*
 * Wraps a numeric status and the PreSignedData that holds the URL and path.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class PreSignedUrlResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: PreSignedData
)
