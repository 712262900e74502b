package com.evrerio.us.models.moneyline

import java.io.Serializable

/**
 * Represents the point range for an over/under bet.
 */
data class OverUnder(
    val min_points: Double,
    val max_points: Double,
    val map_min_points: Double,
    val map_max_points: Double
) : Serializable {
    /**
     * Leaves out map_min_points and map_max_points, so the text shows only the raw range.
     */
    override fun toString(): String {
        return "OverUnder(min_points=$min_points, max_points=$max_points)"
    }
}
