package com.evrerio.us.models.moneyline

/**
 * Represents moneyline odds for the favorite and the underdog.
 */
data class Odds(
    var bet_on: String,
    val favorite_odds: Double,
    val favorite_decimal_odds: Double,
    val underdog_odds: Double,
    val underdog_decimal_odds: Double,
    val default_odds: Boolean,
    var isDummy: Boolean = false
)
