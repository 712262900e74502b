/*
 * Pairs a post_id with a reaction_type_id under those Gson JSON keys.
 */
package com.evrerio.us.models.buzz

import com.google.gson.annotations.SerializedName

data class ReactionPostBody(
    @SerializedName("post_id")
    val postId: Int,
    @SerializedName("reaction_type_id")
    val reactionTypeId: Int
)
