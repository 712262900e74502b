/*
 * Gson model of the current and previous expiration and description strings; each defaults to
 * null, so a missing JSON key leaves that field null.
 */
package com.evrerio.shared.models

import com.google.gson.annotations.SerializedName

data class Cycles(
    @SerializedName("current_expiration")
    val currentExpiration: String? = null,
    @SerializedName("previous_expiration")
    val previousExpiration: String? = null,
    @SerializedName("current_description")
    val currentDescription: String? = null,
    @SerializedName("previous_description")
    val previousDescription: String? = null
)
