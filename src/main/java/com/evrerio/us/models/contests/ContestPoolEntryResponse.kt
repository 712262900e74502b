/*
 * Gson reads a response body into this: a status code plus one pool entry.
 */
package com.evrerio.us.models.contests

import com.google.gson.annotations.SerializedName

data class ContestPoolEntryResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("data")
    var data: ContestPoolData?
)
