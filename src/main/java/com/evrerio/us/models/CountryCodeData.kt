/*
 * Serializable holder for a single whitelisted flag on a country code.
 */
package com.evrerio.us.models

import java.io.Serializable

data class CountryCodeData(
    val is_whitelisted: Boolean
) : Serializable
