/*
 * Holds a league's id, name and abbreviation, defaulting to zero and empty strings.
 */
package com.evrerio.us.models

data class OnlyOneLeague(
    val id: Int = 0,
    val name: String = "",
    val abbr: String = ""
)
