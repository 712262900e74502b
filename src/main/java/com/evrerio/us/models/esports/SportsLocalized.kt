/*
 * Pairs a language key with the category name localized for it.
 */
package com.evrerio.us.models.esports

import com.google.gson.annotations.SerializedName

data class SportsLocalized (
    @SerializedName("language")        val language: String,
    @SerializedName("localized_name")  val localized_name: String
)
