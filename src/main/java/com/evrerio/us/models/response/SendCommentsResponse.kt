/*
 * Gson reply for sent comments: next and previous page links, a total count, and the server's
 * message and status code.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendCommentsResponse(
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("count")
    val count: Int,


    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int
) : Serializable
