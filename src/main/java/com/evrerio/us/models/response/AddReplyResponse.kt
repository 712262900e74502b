/*
 * Wraps an optional Reply under data, with the message and status keys beside it.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class AddReplyResponse(
    @SerializedName("data")
    val data: Reply?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int
)
