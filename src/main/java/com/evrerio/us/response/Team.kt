/*
 * Holds a team's position, logo, name and abbr, all defaulting, so Team() needs no arguments.
 */
package com.evrerio.us.response

data class Team(
    val position: String = "",
    val logo: String = "",
    val name: String = "",
    val abbr: String = "",
)
