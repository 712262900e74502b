/*
 * Pairs a language with the league name in that language, read from the language and
 * localized_name keys.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LeagueLocalized(
        @SerializedName("language")
        val language: String,
        @SerializedName("localized_name")
        val localized_name: String
    ) : Serializable
