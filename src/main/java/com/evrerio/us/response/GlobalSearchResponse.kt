/*
 * Gson fills this with a paged list of GlobalSearch entries plus paging links, a count, message
 * and status. Gson sets fields reflectively, so a JSON null can still land in next or previous.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GlobalSearchResponse(

    @SerializedName("next") val next: String,
    @SerializedName("previous") val previous: String,
    @SerializedName("count") val count: Int,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: List<GlobalSearch>

) : Serializable
