/*
 * Holds default over/under lines and reports whether a given line equals the stored default for a
 * numeric fixture code.
 */
package com.evrerio.us.models

import java.io.Serializable

data class DefaultOverUnder(
    val total: Double,
    val first_half: Double,
    val best_of: Double? = null,
    val first_map: Double?= null,
    val second_map: Double?= null,
    val third_map: Double?= null,
    val fourth_map: Double?= null,
    val fifth_map: Double?= null
): Serializable {
    fun isDefault(fixture: Int, value: Double): Boolean {
        // Codes 21 to 27 each compare one field; first_half is never checked, other codes give
        // false, and so does a null field.
        return when(fixture) {
            21 -> value == total
            22 -> value == best_of
            23 -> value == first_map
            24 -> value == second_map
            25 -> value == third_map
            26 -> value == fourth_map
            27 -> value == fifth_map
            else -> false
        }
    }

    override fun toString(): String {
        return "DefaultOverUnder(total=$total, first_half=$first_half)"
    }
}
