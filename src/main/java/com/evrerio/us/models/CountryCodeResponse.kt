/*
 * Serializable country-code response wrapping status, message and a CountryCodeData payload.
 */
package com.evrerio.us.models

import java.io.Serializable

data class CountryCodeResponse(
    val status: Int,
    val data: CountryCodeData,
    val message: String
) : Serializable
