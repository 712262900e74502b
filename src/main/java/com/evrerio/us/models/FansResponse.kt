/*
 * Gson fills comments as a list of Fan from the data key, alongside next, previous, count, message
 * and status from their own keys.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class FansResponse(
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val comments: List<Fan>
)
