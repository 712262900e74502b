/*
 * Holds a time frame's winning parlays, days remaining and an optional prize amount.
 */
package com.evrerio.us.models.parlay

data class ParlayWinners(
    val time_frame: String,
    val days_left: Int,
    val prize_amount: String?,
    val parlays: List<Parlays>
)
