/*
 * A detail message, plus a dob that defaults to an empty string when a Kotlin call leaves it out.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class ErrorDetail(
    @SerializedName("detail")
    val detail:String,
    @SerializedName("dob")
    val dob:String = ""
)
