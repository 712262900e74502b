/*
 * Holds one pick's id and its points value as a double.
 */
package com.evrerio.us.models

data class CheckParlayPickBody(
    val id: Int,
    val points: Double
)
