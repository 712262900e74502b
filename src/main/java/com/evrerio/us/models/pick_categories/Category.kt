/*
 * Models a pick category and its event markets, with Compose state for whether its row is expanded
 * and loading. setMatchToEventMarkets stamps one match onto each market.
 */
package com.evrerio.us.models.pick_categories

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evrerio.us.models.EventMarkets
import com.evrerio.us.models.parlay.Match

data class Category(
    val name: String?,
    val slug: String?,
    val path: String?,
    var markets: List<EventMarkets>?,
) {
    /**
     * Gives a no-argument constructor with every property null.
     */
    constructor() : this(null, null, null, null)

    /**
     * Declared in the body, so expanded and isLoading stay out of the generated equals, hashCode,
     * copy and toString.
     */
    var expanded by mutableStateOf(false)
    var isLoading by mutableStateOf(false)

    fun setMatchToEventMarkets(match: Match) {
        var i = 0
        val len = markets?.size ?: 0
        while (i < len) {
            // Each id joins the match id and the market's bet_type, e.g. match 42 with bet_type
            // spread gives "42_spread".
            markets?.get(i)?.id = "${match.id}_${markets?.get(i)?.bet_type}"
            markets?.get(i)?.match = match
            i++
        }
    }
}
