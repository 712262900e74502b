package com.evrerio.us.models.moneyline

/**
 * Represents winnings, risk, and underdog details for the moneyline bet.
 */
data class MoneyLineTopDetails(
    var FavoriteRisk: String,
    var FavoriteWin: String,
    var UnderdogRisk: String,
    var UnderdogWin: String
)
