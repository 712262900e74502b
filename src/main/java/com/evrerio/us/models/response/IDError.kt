/*
 * Carries only a status code, which Gson reads from the "status" key.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class IDError(
    @SerializedName("status")
    val status: Int
)
