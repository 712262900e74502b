/*
 * Holds a challenged user's identity, picture and win/lose totals, and builds name and picture
 * pairs for display.
 */
package com.evrerio.us.models

import java.io.Serializable

data class ChallengedUser(
    var id: Int?,
    val username: String?,
    val image: String?,
    var total_win: Int?,
    var total_lose: Int?,
    val is_superprofile: Boolean = false
): Serializable {
    fun getUserAndPicture(): Pair<String, String> {
        // A null username or image becomes an empty string.
        return Pair(username ?: "", image ?: "");
    }

    fun getUserTotalAndPicture(): Pair<String, String> {
        // The name goes on the first line and the totals on the second, so 3 wins and 1 loss give
        // "(3-1)".
        return Pair("$username\n($total_win-$total_lose)", image ?: "");
    }

    // Win/lose totals are left out of the string form.
    override fun toString(): String {
        return "ChallengedUser(id=$id, username=$username, image=$image, is_superprofile=$is_superprofile)";
    }
}
