/*
 * Bundles a parlay contest, a contest entry and a list of parlay selections into one Serializable
 * object, with every part nullable and defaulting to null.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.response.ParlayContest
import java.io.Serializable

data class ParlayEntryData (
    @SerializedName("contest_parlay") val contestParlay: ParlayContest? = null,
    val entry: ContestEntry?= null,
    val selections: List<SelectionParlay>? = null
) : Serializable
