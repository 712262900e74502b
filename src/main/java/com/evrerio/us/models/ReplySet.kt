/*
 * Wraps one reply's PostData, read from the JSON "data" key, with its status and message.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReplySet(
    @SerializedName("data")
    val data: PostData,
    val message: String,
    val status: Int
): Serializable
