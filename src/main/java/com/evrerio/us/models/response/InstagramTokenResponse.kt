/*
 * Maps the access_token and user_id JSON keys of a token reply onto non-null Kotlin string
 * properties.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InstagramTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("user_id")
    val user_id: String
) : Serializable
