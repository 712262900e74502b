/*
 * Gson fills this key and message pair from the JSON keys "key" and "message".
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class CaptureDecision (
    @SerializedName("key")
    val key: String,
    @SerializedName("message")
    val message: String
)
