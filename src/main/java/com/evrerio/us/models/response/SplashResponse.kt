/*
 * Reply wrapping one Splash under data with a status code; the JSON message key fills the previous
 * property.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class SplashResponse(
    @SerializedName("message")
    val previous: String,

    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: Splash,
)
