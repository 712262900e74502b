/*
 * Serializable over/under pick settings in which every field is nullable, so any of them may be
 * absent.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class OverUnderPickContest(

    val event: Int?,
    val bet_type: String?,
    val favored_team_points: Double?,
    val league: Int?,
    val overunder_type: String?,
    val sport : Int?,
    val interval: Int?
):Serializable
