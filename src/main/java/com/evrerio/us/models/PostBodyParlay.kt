/*
 * Same shape again, with the reference under contest_parlay; unlike the other two body classes,
 * text is a var, so it can be reassigned after construction.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostBodyParlay(
    @SerializedName("gif_height")
    val gifHeight: Int,
    @SerializedName("gif_width")
    val gifWidth: Int,
    @SerializedName("media_type")
    val mediaType: String,
    @SerializedName("media_url")
    val mediaUrl: String,
    @SerializedName("contest_parlay")
    val contestParlay: Int,
    var text: String


) : Serializable
