/*
 * Gson fills data from the "data" key as a PostResponseData, alongside message and status.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostResponse(
    @SerializedName("data")
    val data: PostResponseData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) : Serializable
