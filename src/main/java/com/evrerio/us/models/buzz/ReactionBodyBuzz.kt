/*
 * Pairs a buzz content id with a reaction type id, which Gson names content_id and
 * reaction_type_id.
 */
package com.evrerio.us.models.buzz

import com.google.gson.annotations.SerializedName

data class ReactionBodyBuzz(
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("reaction_type_id")
    val reactionTypeId: Int
)
