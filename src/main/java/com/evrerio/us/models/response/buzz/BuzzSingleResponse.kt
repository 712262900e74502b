/*
 * Wraps one Buzz, read from the JSON data key, with its response message and status code.
 */
package com.evrerio.us.models.response.buzz

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.buzz.Buzz
import java.io.Serializable

data class BuzzSingleResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val buzz: Buzz
) : Serializable
