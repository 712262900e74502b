/*
 * One currency name paired with a Double value, implementing java.io.Serializable.
 */
package com.evrerio.us.models

import java.io.Serializable

data class CurrencyRateData(val currency_name: String, val currency_value: Double) : Serializable
