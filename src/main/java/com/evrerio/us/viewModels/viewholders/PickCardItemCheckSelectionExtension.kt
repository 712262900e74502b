/*
 * Picks the blocked bet types for a pick card by sport id, passing the card's eventMarket bet type
 * (empty when null) to the matching BlockedTypes helper; any other sport id yields an empty list.
 */
package com.evrerio.us.viewModels.viewholders

import com.evrerio.us.models.BlockedTypes
import com.evrerio.us.models.SportsEnum

fun PickCardItemViewHolder.getBlockedTypes(sportId: Int) : List<String> {
    return when (sportId) {
        SportsEnum.BASKETBALL.value -> BlockedTypes.getBlockedTypesForBasketBall(context, eventMarket.bet_type ?: "")
        SportsEnum.COMBAT.value -> BlockedTypes.getBlockedTypesForCombatSports(context, eventMarket.bet_type ?: "")
        SportsEnum.FOOTBALL.value -> BlockedTypes.getBlockedTypesForFootball(context, eventMarket.bet_type ?: "")
        SportsEnum.SOCCER.value -> BlockedTypes.getBlockedTypesForSoccer(context, eventMarket.bet_type ?: "")
        else -> emptyList()
    }
}
