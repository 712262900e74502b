/*
 * Groups leagues under an optional category name, and leagues defaults to an empty list when none
 * are given.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.Leagues

data class LeagueCategory(
    @SerializedName("category")
    val category: String?,
    val leagues: List<Leagues> = arrayListOf()
)
