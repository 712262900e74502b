/*
 * Holds a reply whose "data" key Gson reads into DocData, alongside status and message.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class IdologyResponse(
    val status: Int,
    @SerializedName("data")
    val data: DocData,
    val message: String
)
