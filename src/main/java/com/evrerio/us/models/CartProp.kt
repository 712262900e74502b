/*
 * Holds one cart entry: the event's teams, league, time and chosen bet option, plus a mutable
 * stake, possible win and header and error flags.
 */
package com.evrerio.us.models

import com.evrerio.us.response.BetOptions
import java.util.Date

data class CartProp(
    val homeTeam: Team?,
    val awayTeam: Team?,
    val league: Leagues?,
    val scheduled: Date?,
    val betOption: BetOptions?,
    val eventMarkets: EventMarkets?,
    var amount: Double = 0.0,
    var possibleWin: Double = 0.0,
    var header: Boolean = false,
    var error: Boolean = false,
    val eventId: Int
)
