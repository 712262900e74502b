/*
 * Pairs an email address with a Boolean availability flag read from the JSON body.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class EmailCheckResponse(
    @SerializedName("email")
    val email:String,
    @SerializedName("available")
    val available:Boolean
)
