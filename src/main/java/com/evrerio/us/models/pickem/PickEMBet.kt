/*
 * Holds one pick'em bet as parsed from JSON. Each @SerializedName maps a snake_case key to the
 * property of the same name. Most values are read-only after parsing, but status, winner, comment
 * count, over/under type, challenged user and league details are var, so they can be changed in
 * place. Serializable means the bet goes through Java serialization, which needs every nested
 * object to be serializable as well.
 */
package com.evrerio.us.models.pickem

import com.google.gson.annotations.SerializedName
import com.evrerio.shared.models.BetUser
import com.evrerio.shared.models.Events
import com.evrerio.us.models.Team
import java.io.Serializable

/**
 * The defaults for is_crowd_bet and accepted_amount apply only when Kotlin code calls the
 * constructor. Gson builds the object without calling it when there is no no-argument constructor.
 * A missing key then keeps the JVM zero value, which is false or null and happens to match these
 * defaults.
 */
data class PickEMBet (

        @SerializedName("bet_id") val bet_id: Int,
        @SerializedName("sport") val sport: Int,
        @SerializedName("sport_name") val sport_name: String,
        @SerializedName("event") val event: Events,
        @SerializedName("bet_type") val bet_type: String,
        @SerializedName("bet_value") val bet_value: Double?,
        @SerializedName("challenge_type") val challenge_type: String,
        @SerializedName("bet_status") var bet_status: String,
        @SerializedName("bet_amount") val bet_amount:Double?,
        @SerializedName("period") val period: Int,
        @SerializedName("period_name") val period_name: String,
        @SerializedName("better") val better: BetUser,
        @SerializedName("taker") val taker: BetUser,
        @SerializedName("home_team") val home_team: Team,
        @SerializedName("win_amount") val win_amount: Double?,
        @SerializedName("lose_amount") val lose_amount: Double?,
        @SerializedName("profit_amount") val profit_amount: Double?,
        @SerializedName("overunder_type") var overunder_type: String,
        @SerializedName("away_team") val away_team: Team,
        @SerializedName("winner_id") var winner_id: Int?,
        @SerializedName("total_comments") var total_comments: Int,
        @SerializedName("challenged_user_name") var challenged_user_name: String,
        @SerializedName("challenged_user_id") var challenged_user_id: Int?,
        @SerializedName("league_name") var league_name: String,
        @SerializedName("league_image") var league_image: String,
        @SerializedName("league_stat_id") var league_stat_id: String,
        @SerializedName("league_stat_provider") var league_stat_provider: String,
        @SerializedName("league_score_type") val league_score_type: Int,
        @SerializedName("pickem_match") val pickem_match: PickEMBetMatch,
        @SerializedName("option_a_selected") val option_a_selected: Boolean,
        @SerializedName("is_crowd_bet") val is_crowd_bet:Boolean = false,
        @SerializedName("accepted_amount") val accepted_amount: Double? = null,
        @SerializedName("crowd_takers")  val crowd_takers: ArrayList<BetUser>


) : Serializable
