/*
 * Holds one bet between a creator (better) and a taker as a single serializable value, covering
 * teams, stakes and payouts, the period and league, pick'em and crowd-bet details, moneyline odds
 * and an optional challenged user. Most fields are fixed at construction, while status, comment
 * count, winner, crowd takers and the cardFlipped and showSmallSettledBet flags are var and can
 * change later. A hand-written toString replaces the generated one.
 */
package com.evrerio.us.models

import com.evrerio.shared.models.BetUser
import com.evrerio.us.models.crowd.CrowdTakers
import com.evrerio.us.models.crowd.PromoCrowdBet
import com.evrerio.us.models.pickem.PickEMMatch
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use every constructor parameter, including the
 * mutable flags, so flipping cardFlipped changes equality and the hash. Only crowd_takers,
 * bet_promo and challenged_user can be null, and only five parameters have defaults.
 */
data class BetPick(

    val away_team: Team,
    val bet_amount: Double,
    val bet_id: Int,
    var bet_status: String,
    val bet_type: String,
    val better: BetUser,
    val challenge_type: String,
    val home_team: Team,
    val lose_amount: Double,
    val period: Int,
    val period_name: String,
    val sport_name: String,
    val sport: Int,
    val league_score_type: Int,
    val taker: BetUser,
    val win_amount: Double,
    val profit_amount: Double,
    var cardFlipped: Boolean = false,
    var showSmallSettledBet: Boolean = false,
    var total_comments: Int,
    var winner_id: Int,
    var overunder_type: String,
    var league_name: String,
    var league_image: String,
    var league_stat_id: String,
    var periodClass: Period,

    val pickem_match: PickEMMatch,

    var option_a_selected: Boolean,

    val is_crowd_bet: Boolean = false,
    var accepted_amount: Double,

    var crowd_takers: CrowdTakers? = null,

    val bet_value: Double,

    val creator_moneyline_odds: Double,
    val taker_moneyline_odds: Double,

    val taker_moneyline_amount: Double,

    val bet_promo: PromoCrowdBet? = null,


    val challenged_user: ChallengedUser?,

    ) : Serializable {

    // Omits sport_name and the moneyline fields
    override fun toString(): String {
        // String fields print inside single quotes, except league_stat_id; a null crowd_takers,
        // bet_promo or challenged_user prints as null.
        return "BetPick(away_team=$away_team, bet_amount=$bet_amount, bet_id=$bet_id, bet_status='$bet_status', " +
                "bet_type='$bet_type', better=$better, challenge_type='$challenge_type', home_team=$home_team, " +
                "lose_amount=$lose_amount, period=$period, period_name='$period_name', sport=$sport, " +
                "league_score_type=$league_score_type, taker=$taker, win_amount=$win_amount, " +
                "profit_amount=$profit_amount, cardFlipped=$cardFlipped, showSmallSettledBet=$showSmallSettledBet, " +
                "total_comments=$total_comments, winner_id=$winner_id, overunder_type='$overunder_type', " +
                "league_image='$league_image', league_name='$league_name', league_stat_id=$league_stat_id, " +
                "periodClass=$periodClass, pickem_match=$pickem_match, option_a_selected=$option_a_selected, " +
                "is_crowd_bet=$is_crowd_bet,accepted_amount=$accepted_amount, crowd_takers=$crowd_takers, " +
                "bet_value=$bet_value, bet_promo=$bet_promo, challenged_user=$challenged_user)"
    }
}
