/*
 * Serializable data class holding a user's profile and bet record, with a two-line label built
 * from the username and win and loss counts.
 */
package com.evrerio.shared.models

import com.evrerio.us.models.StatusLevel
import java.io.Serializable

data class BetUser(
    var id: Int,
    var image: String?,
    val total_draw: Int?,
    val total_lose: Int?,
    val total_tie: Int?,
    val total_win: Int?,
    var username: String?,
    val full_name: String?,
    val status_level: StatusLevel?,
    val is_favorite: Boolean?,
    val bet_amount: Double?
) : Serializable {
    /**
     * Declared outside the constructor, so the generated equals, hashCode and copy ignore it; it
     * starts at -1.
     */
    var favorite: Int = -1


    fun getUserText(): String {
        // The label is empty only when all three are null; otherwise a null prints as "null", e.g.
        // username "ann", 3 wins and null losses give "ann\n(3-null)".
        if (username == null && total_win == null && total_lose == null)
            return ""
        return "$username\n($total_win-$total_lose)"
    }

    // status_level is left out of the text form
    override fun toString(): String {
        return "BetUser(id=$id, image=$image, total_draw=$total_draw, total_lose=$total_lose, total_tie=$total_tie, total_win=$total_win, username=$username, full_name=$full_name, is_favorite=$is_favorite, bet_amount=$bet_amount)"
    }
}
