/*
 * Carries a reply's text, target post id and media size, type and URL; Serializable for Java
 * serialization.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class ReplyBody(
    val gif_height: Int,
    val gif_width: Int,
    val media_type: String,
    val media_url: String,
    val post: Int,
    val text: String,
) : Serializable
