/*
 * Pairs optional requirements with an optional match list, both defaulting to null.
 */
package com.evrerio.us.models.parlay

data class Data(
    val requirements: Requirements? = null,
    val events: List<Match>? = null
)
