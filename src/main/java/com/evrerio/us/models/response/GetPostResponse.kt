/*
 * Holds one page of posts for Gson: a list of PostResponseData plus count, message and status,
 * where next and previous are nullable page links.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class GetPostResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("data")
    val data: List<PostResponseData>,
    @SerializedName("message")
    val message: String,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("status")
    val status: Int
)
