/*
 * Holds a status code and a message from JSON; message may be null.
 */
package com.evrerio.us.models.buzz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReactionResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String?
) : Serializable
