/*
 * Models picks data read through Gson, where both bars share the FreePlaysBar type but come from
 * different keys.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

data class PicksData(
    val fyi: String?,
    val updated_picks: List<UpdatedPick> = listOf(),
    val num_picks: Int,
    val total_points: String,
    val cost: String,
    @SerializedName("free_plays_bar") val freePlaysBar: FreePlaysBar?,
    @SerializedName("entry_tickets_bar") val entryTicketsBar: FreePlaysBar?
){
    /**
     * No-argument constructor gives an empty value: null fyi and bars, no picks, zero count, empty
     * point and cost strings.
     */
    constructor() : this(null, listOf(), 0, "", "", null, null)
}
