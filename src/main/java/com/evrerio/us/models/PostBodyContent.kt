/*
 * A post body carrying text, media details and an integer post_content reference; Gson maps the
 * annotated properties to snake_case JSON keys.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostBodyContent(
    @SerializedName("gif_height")
    val gifHeight: Int,
    @SerializedName("gif_width")
    val gifWidth: Int,
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_url")
    val mediaUrl: String,
    @SerializedName("post_content")
    val postContent: Int,
    val text: String


) : Serializable
