/*
 * Models one parlay game; only bet_type is non-null, and every other field may be null.
 */
package com.evrerio.us.models.parlay

import com.evrerio.us.models.MarketSelection
import java.io.Serializable

data class ParlayGame(
    val bet_type: String,
    val event: ParlayEvent?,
    val bet_team: Int?,
    val favored_team_points: Double?,
    val favored_team: Int?,
    val overunder_type: String?,
    val creator_moneyline_odds: Double?,
    val win_status: String?,
    val market_selection: MarketSelection?,
) : Serializable {
    /**
     * Case-insensitive match against any listed type; calling it with no arguments returns false.
     */
    fun isBetType(vararg types: String) = types.any { it.lowercase() == bet_type.lowercase() }
}
