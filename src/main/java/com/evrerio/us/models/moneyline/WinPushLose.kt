package com.evrerio.us.models.moneyline

/**
 * Represents the win, push and lose outcomes with their amounts.
 */
data class WinPushLose(
    var win: String,
    var push: String,
    var lose: String,
    var winAmount: String,
    var loseAmount: String,
    var pushAmount: String,
)
