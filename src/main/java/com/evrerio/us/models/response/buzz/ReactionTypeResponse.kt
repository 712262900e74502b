/*
 * Pages Buzz items; reac alone names its JSON key, data, so other fields use property names as
 * keys.
 */
package com.evrerio.us.models.response.buzz

import com.evrerio.us.models.buzz.Buzz
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReactionTypeResponse(
    val next: String,
    val previous: String,
    val count: Int,
    val message: String,
    val status: Int,
    @SerializedName("data") val reac:List<Buzz>
): Serializable
