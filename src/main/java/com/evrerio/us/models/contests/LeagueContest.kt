/*
 * Describes a league by id, name, abbreviation and image, all nullable.
 */
package com.evrerio.us.models.contests

import java.io.Serializable

data class LeagueContest(
    val id: Int?,
    val name: String?,
    val abbr: String?,
    val image: String?,

    ): Serializable {
}
