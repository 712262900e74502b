/*
 * Wraps one percentage, kept as text, with a custom toString.
 */
package com.evrerio.us.models.response

data class PercentageData(
    val percentage: String
) {
    override fun toString(): String {
        return "PercentageData(percentage='$percentage')"
    }
}
