/*
 * Wraps a status code and message around one non-null PillsWinner payload.
 */
package com.evrerio.us.models.parlay

data class PillsWinnerResponse(
    val status: Int,
    val message: String,
    val data: PillsWinner
)
