/*
 * Holds a reply listing Packages with count, status and message; Gson fills data from "data".
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

data class PackagesResponse(
    val count: Int,
    val status: Int,
    val message: String,
    @SerializedName("data") val data: List<Packages>
)
