/*
 * Carries moneyline figures read from snake_case JSON keys: each side's odds and win amount, the
 * taker's amount, and a bet amount typed Int, unlike the Double fields.
 */
package com.evrerio.us.models.response.moneyline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MetricsData(

    @SerializedName("taker_moneyline_amount")
    var takerMoneylineAmount: Double,

    @SerializedName("creator_moneyline_odds")
    var creatorMoneylineOdds: Double,

    @SerializedName("taker_moneyline_odds")
    var takerMoneylineOdds: Double,

    @SerializedName("creator_win_amount")
    var creatorWinAmount: Double,

    @SerializedName("taker_win_amount")
    var takerWinAmount: Double,

    @SerializedName("bet_amount")
    var betAmount: Int
):Serializable
