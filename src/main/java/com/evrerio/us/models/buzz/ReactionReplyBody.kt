/*
 * Pairs a reply_id with a reaction_type_id under those Gson JSON keys.
 */
package com.evrerio.us.models.buzz

import com.google.gson.annotations.SerializedName

data class ReactionReplyBody(
    @SerializedName("reply_id")
    val replyId: Int,
    @SerializedName("reaction_type_id")
    val reactionTypeId: Int
)
