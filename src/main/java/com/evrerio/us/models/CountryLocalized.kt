/*
 * Country and currency names localized for one language, mapped by Gson from identically named
 * JSON keys.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class CountryLocalized(
    @SerializedName("language")
    val language: String,
    @SerializedName("localized_country_name")
    val localized_country_name: String,
    @SerializedName("localized_currency_name")
    val localized_currency_name: String
)
