/*
 * Describes one bet between a better and a taker: the two teams and the event, the bet amount with
 * its win, lose and profit amounts, the moneyline odds for each side, and any parlay or pick'em
 * details. Only bet_status, total_comments and winner_id are var, so only they can change on an
 * instance; winner_id may also be null.
 */
package com.evrerio.us.models

import com.evrerio.shared.models.BetUser
import com.evrerio.shared.models.Events
import com.evrerio.us.models.contests.Selections
import com.evrerio.us.models.parlay.Parlays
import com.evrerio.us.models.pickem.PickEMMatch
import java.io.Serializable
import java.util.Date

/**
 * Writing a Bet with Java serialization also needs Team, BetUser, Events and every other nested
 * type to be Serializable, or it fails at runtime.
 */
data class Bet(
    val away_team: Team,
    val bet_amount: Double,
    val bet_id: Int,
    var bet_status: String,
    val bet_type: String,
    val better: BetUser,
    val challenge_type: String,
    val event: Events,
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
    var total_comments: Int,
    var winner_id: Int?,
    val crd: String,
    val bet_description: String,
    val event_name: String,
    val league: String,
    val parlay: Parlays?,
    val pickem_match: PickEMMatch,
    val is_pickem: Boolean,
    val num_selections: Int,
    val taker_moneyline_odds: Double,
    val taker_moneyline_amount: Double,
    val creator_moneyline_odds: Double,
    val creator_moneyline_amount: Double?,
    val selections: List<Selections>?,
    val parlay_count: Int,
    val parlay_scheduled: Date?,
    val parlay_selections: List<SelectionParlay>?,
    val num_selection_wins: Int?,
    val ratio_selections_won: Double?
) : Serializable
