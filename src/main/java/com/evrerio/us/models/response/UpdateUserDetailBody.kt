/*
 * Carries a required username and full name, plus optional image, title and Instagram username
 * strings.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only fullName and instagramUsername map to snake_case JSON keys.
 */
data class UpdateUserDetailBody(
        val username: String,
        val image: String?,
        val title: String?,
        @SerializedName("full_name")
        val fullName: String,
        @SerializedName("instagram_username")
        val instagramUsername: String?
) : Serializable
