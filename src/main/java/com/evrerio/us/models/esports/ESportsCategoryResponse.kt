/*
 * Wraps a paged JSON response whose data list holds CategoryData entries alongside next, previous,
 * count, status and message.
 */
package com.evrerio.us.models.esports

import com.google.gson.annotations.SerializedName

data class ESportsCategoryResponse (
    @SerializedName("next")     val next: String,
    @SerializedName("previous") val previous: String,
    @SerializedName("count")    val count: Int,
    @SerializedName("status")   val status: Int,
    @SerializedName("message")  val message: String,
    @SerializedName("data")     val data: List<CategoryData>
)
