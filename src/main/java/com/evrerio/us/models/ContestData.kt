/*
 * Pairs the parlay read from the contest_parlay key with a mutable, nullable list of entries.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.response.ParlayContest

data class ContestData(
    @SerializedName("contest_parlay") val contestParlay: ParlayContest?,
    var entries: List<ContestEntry>?
)
