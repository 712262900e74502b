/*
 * Scheduled league game between two teams; the empty constructor supplies blank defaults.
 */
package com.evrerio.us.response

data class Event(
    val id: Int,
    val scheduled: String,
    val league: String,
    val away_team: Team,
    val home_team: Team

) {
    constructor() : this(0, "", "",  Team(),
        Team())
}
