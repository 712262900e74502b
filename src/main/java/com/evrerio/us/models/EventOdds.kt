/*
 * Holds the odds for one event as a java.io.Serializable value, so an instance can be stored or
 * passed wherever Serializable is required. Several point and decimal money fields are var, so
 * callers can change them after building the object.
 */
package com.evrerio.us.models

import java.io.Serializable

/**
 * favourite_points is the only parameter with a default (null), so a caller may leave it out.
 * Every other parameter must be given, even the nullable ones.
 */
data class EventOdds(
    val change_date: String,
    val created_by: Any?,
    val event: Int,
    var favourite_points: Double ? = null,
    var first_half_total_point: Double,
    var favourite_team: Int,
    val id: Int,
    val status: String,
    var total_points: Double,
    val first_half_favourite_points: Double,
    val away_money: Double?,
    val home_money: Double?,
    val draw_money: String?,
    var home_money_decimal: Double?,
    var away_money_decimal: Double?,
    val first_map_total_rounds: Double?,
    val second_map_total_rounds: Double?,
    val third_map_total_rounds: Double?

) :Serializable {

    // The map round totals are left out of the text form.
    override fun toString(): String {
        // change_date and status are printed inside single quotes, and any null field prints as
        // null.
        return "EventOdds(change_date='$change_date', created_by=$created_by, event=$event, " +
                "favourite_points=$favourite_points, first_half_total_point=$first_half_total_point, " +
                "favourite_team=$favourite_team, id=$id, status='$status', total_points=$total_points, " +
                "first_half_favourite_points=$first_half_favourite_points, away_money=$away_money, " +
                "home_money=$home_money , draw_money=$draw_money, home_money_decimal=$home_money_decimal, " +
                "away_money_decimal=$away_money_decimal)"
    }
}
