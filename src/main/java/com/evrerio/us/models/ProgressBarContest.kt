/*
 * Holds four percentages (won, lost, pushed and remaining), each read from a JSON key with a pct_
 * prefix.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProgressBarContest(
    @SerializedName("pct_won") val pctWon: Double?,
    @SerializedName("pct_lost") val pctLost: Double?,
    @SerializedName("pct_pushed") val pctPushed: Double?,
    @SerializedName("pct_remaining") val pctRemaining: Double?
) :
    Serializable {
    /**
     * Sets every share to 0.0.
     */
    constructor() : this(0.0, 0.0, 0.0, 0.0) {}
}
