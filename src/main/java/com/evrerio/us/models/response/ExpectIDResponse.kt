/*
 * Status and message, with a data payload that arrives as a single string.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

class ExpectIDResponse (
    @SerializedName("status")
    val status:Int,
    @SerializedName("data")
    val data:String,
    @SerializedName("message")
    val message:String,
)
