/*
 * Maps a post reply from JSON, with Gson annotations binding snake_case keys to camelCase
 * properties; media and reactions may be null.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

/**
 * isHighlighted is the only mutable property and starts false.
 */
data class Reply(
    val id: Int,
    val status: String,
    val post: Int,
    @SerializedName("reply_from")
    val replyFrom: Int,
    val media: Int,
    @SerializedName("media_obj")
    val mediaObj: MediaObj?,
    @SerializedName("user_details")
    val userDetails: UserDetails,
    val reactions: List<ReactionChat>?,
    val crd: String,
    @SerializedName("created_by")
    val createdBy: Int,
    var isHighlighted: Boolean = false
)
