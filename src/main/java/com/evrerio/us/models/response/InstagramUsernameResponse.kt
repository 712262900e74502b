/*
 * Reads the username key into userName, as a plain class without data-class equality or copy.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InstagramUsernameResponse(
    @SerializedName("username")
    val userName: String
) : Serializable
