/*
 * Holds a taker count, the takers as BetUser objects and their ids from the taker_ids key, and is
 * Serializable.
 */
package com.evrerio.us.models.crowd

import com.google.gson.annotations.SerializedName
import com.evrerio.shared.models.BetUser
import java.io.Serializable

data class CrowdTakers(
    @SerializedName("count")
    val count: Int,

    @SerializedName("takers")
    val takers: List<BetUser>,

    @SerializedName("taker_ids")
    val takerListId: List<Int>
) : Serializable
