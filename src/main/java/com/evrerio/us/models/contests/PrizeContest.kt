/*
 * Holds a contest's name, description and rules as a Serializable value; its toString quotes the
 * description and rules but not the name.
 */
package com.evrerio.us.models.contests

import java.io.Serializable

data class PrizeContest(
    val name: String?,
    val description: String,
    val rules: String?,
) : Serializable {

    override fun toString(): String {
        return "PrizeContest(name=$name, description='$description', rules='$rules')"
    }
}
