package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable Gson model of a league; every field is nullable, and the JSON key icon fills
 * event_image_icon.
 */
data class SportLeague(
    @SerializedName("slug") val slug: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon_image") val icon_image: String?,
    @SerializedName("icon") val event_image_icon: String?
) :Serializable
