/*
 * Wraps a paged winners payload with status, message and non-null page links.
 */
package com.evrerio.us.models.parlay

data class ParlayWinnerResponse(
    val next: String,
    val previous: String,
    val count: Int,
    val status: Int,
    val message: String,
    val data: ParlayWinners
)
