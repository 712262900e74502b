/*
 * Maps snake_case JSON keys to camelCase fields through Gson, and is Serializable for Java
 * serialization.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only supportMessage and text are var, so only they can change after construction.
 */
data class PostBodySupport(
    @SerializedName("gif_height")
val gifHeight: Int,
    @SerializedName("gif_width")
val gifWidth: Int,
    @SerializedName("media_type")
val mediaType: String,
    @SerializedName("media_url")
val mediaUrl: String,
    @SerializedName("support_message")
var supportMessage:Int,
    var text: String
):Serializable
