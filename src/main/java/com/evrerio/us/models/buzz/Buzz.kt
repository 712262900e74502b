/*
 * Holds one feed item with optional creator, image, text, media link, poll and reactions; its
 * creator, image and poll types also implement Serializable.
 */
package com.evrerio.us.models.buzz

import java.io.Serializable

data class Buzz(
    val id: Int,
    val content_creator: ContentCreator?,
    val image: ImageBuzz?,
    val text: String?,
    val media_url: String?,
    val poll: Poll?,
    val time_ago: String?,
    val reactions: List<Reactions>?,
    val num_comments: Int?,
    val has_commented: Boolean?
) : Serializable {
    override fun toString(): String {
        return "Buzz(id=$id, content_creator=$content_creator, image=$image, text='$text', media_url='$media_url', poll=$poll, time_ago=$time_ago, reactions=$reactions, num_comments=$num_comments, has_commented=$has_commented)"
    }

    /**
     * Declared in the body, so equals, hashCode, copy and the constructor ignore it; each instance
     * starts at -1.
     */
    var buzzLike: Int = -1
}
