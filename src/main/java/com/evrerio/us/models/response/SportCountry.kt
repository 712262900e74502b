/*
 * Country entry with optional name, code and flag, plus league categories that default to an empty
 * list.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.Leagues
import java.util.ArrayList

data class SportCountry(
    @SerializedName("name")
    val name: String?,
    @SerializedName("code")
    val code: String?,

    @SerializedName("flag")
    val flag: String?,
    val category: List<LeagueCategory>  = ArrayList(),

) {
    /**
     * These two sit in the class body, so equals, hashCode, toString and copy ignore them; leagues
     * starts null and isExpanded starts false.
     */
    var leagues: List<Leagues>? = null
    var isExpanded: Boolean = false

}
