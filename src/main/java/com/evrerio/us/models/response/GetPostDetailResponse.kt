/*
 * Wraps a single post: Gson reads the "data" key into one PostResponseData, with message and
 * status.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class GetPostDetailResponse(
    @SerializedName("data")
    val data: PostResponseData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
