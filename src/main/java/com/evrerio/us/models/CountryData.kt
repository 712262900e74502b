/*
 * Describes one country as Gson reads it: its identity, currency details, enable flags and a
 * nested CountryLocalized with translated names.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a property leaves the JSON key
 * unchanged.
 */
data class CountryData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("country")
    val country: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currency_symbol")
    val currency_symbol: String,
    @SerializedName("identity_type")
    val identity_type: String,
    @SerializedName("country_code")
    val country_code: String,
    @SerializedName("country_enabled")
    val country_enabled: Boolean,
    @SerializedName("currency_abbr")
    val currency_abbr: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("country_localized")
    val country_localized: CountryLocalized
)
