/*
 * Holds optional pick limits and flags, each defaulting to null when absent.
 */
package com.evrerio.us.models.parlay

data class Requirements(
    val require_player: Boolean? = null,
    val require_multiple_events: Boolean? = null,
    val points_min: Double? = null,
    val picks_min: Int? = null,
    val picks_max: Int? = null
)
