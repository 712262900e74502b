/*
 * Pairs two non-null Odds lists, one for the favorite side and one for the underdog side.
 */
package com.evrerio.us.models.moneyline

data class MoneylineRanges(
    val favorite: List<Odds>,
    val underdog: List<Odds>
)
