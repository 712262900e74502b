/*
 * Holds money-line figures: favorite and underdog odds each in two forms, whole-number win
 * percentages, the chosen side and a default-odds flag, all nullable.
 */
package com.evrerio.us.models.contests

import java.io.Serializable

data class MoneyLineMetricsContest(
    val id: Int?,
    val bet_on: String?,
    val favorite_odds: Double?,
    val favorite_decimal_odds: Double?,
    val underdog_odds: Double?,
    val underdog_decimal_odds: Double?,
    val favorite_win_pct: Int?,
    val underdog_win_pct: Int?,
    val default_odds: Boolean?,

    ): Serializable {
}
