/*
 * Describes a team with league id, spread points and optional win, draw and lose totals; only the
 * three is_ flags can change after construction.
 */
package com.evrerio.us.models

import java.io.Serializable

data class Team(
    val abbr: String?,
    val id: Int,
    var is_bet_team: Boolean,
    var is_favored_team: Boolean,
    var is_underdog_team: Boolean,
    val league_id: Int,
    val logo: String?,
    val name: String?,
    val spread_points: Double,
    val stat_id: String?,
    val total_draw: Int?,
    val total_lose: Int?,
    val total_win: Int?
) : Serializable{
    /**
     * Labels stat_id as stat and quotes nullable strings, so a null name shows as 'null'.
     */
    override fun toString(): String {
        return "Team(abbr='$abbr', id=$id, is_bet_team=$is_bet_team, is_favored_team=$is_favored_team, is_underdog_team=$is_underdog_team, league_id=$league_id, logo='$logo', name='$name', spread_points=$spread_points, stat='$stat_id', total_draw=$total_draw, total_lose=$total_lose, total_win=$total_win)"
    }
}
