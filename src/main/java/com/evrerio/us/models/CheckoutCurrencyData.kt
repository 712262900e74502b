/*
 * Holds one checkout currency entry; being Serializable, it can be written with Java
 * serialization, and only currentRate and currency_symbol can change after construction.
 */
package com.evrerio.us.models

import java.io.Serializable

data class CheckoutCurrencyData(
    val country: String,
    val country_code: String,
    val country_enabled: Boolean,
    val crd: String,
    val created_by: Any,
    val currency: String,
    val currency_abbr: String,
    val id: Int,
    val identity_type: String,
    val status: String,
    val upd: String,
    var currentRate: Double,
    var currency_symbol: String,
): Serializable
