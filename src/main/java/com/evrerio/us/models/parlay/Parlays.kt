/*
 * Holds one parlay bet with its selection counts, odds and amounts, and converts it into the
 * general Bet model through getBet. The conversion copies the parlay's own money, status, user and
 * count fields. Every other Bet field gets a fixed value, so code reading a converted Bet sees
 * empty strings, zeros or null wherever a parlay supplies nothing.
 */
package com.evrerio.us.models.parlay

import com.evrerio.shared.models.BetUser
import com.evrerio.shared.models.Events
import com.evrerio.us.models.Bet
import com.evrerio.us.models.pickem.PickEMMatch
import java.util.Date

/**
 * Most selection and creator-odds fields are nullable, while amounts and both users are required;
 * is_favorited defaults to false and parlay_scheduled to null, so callers may omit them.
 */
data class Parlays(
    val rank: Int,
    val num_selection_wins: Int?,
    val num_selections: Int?,
    val ratio_selections_won: Double?,
    val num_selections_remaining: Int?,
    val remaining_scheduled: String?,
    val creator_moneyline_odds: Double?,
    val bet_amount: Double,
    val crd: String?,
    val bet_id: Int,
    val bet_type: String,
    val parlay_count: Int,
    val parlay_scheduled: Date? = null,
    val bet_status: String,
    val bet_status_priority: Int,
    val bet_value: Double,
    val better: BetUser,
    val taker: BetUser,
    val taker_moneyline_odds: Double,
    val taker_moneyline_amount: Double,
    val win_amount: Double,
    val lose_amount: Double,
    val profit_amount: Double,
    val winner_id: Int?,
    val total_comments: Int,
    val is_favorited: Boolean? = false
) {
    // Builds a Bet from this parlay, using placeholder teams, event and match.
    fun getBet(): Bet {
        // Away and home differ only in their label, "Away" versus "Home Team"; every other
        // argument is the same.
        val away =
            com.evrerio.us.models.Team(
                "",
                0,
                true,
                false,
                true,
                0,
                "",
                "Away",
                0.0,
                null,
                null,
                null,
                null,
            )
        val home =
            com.evrerio.us.models.Team(
                "",
                0,
                true,
                false,
                true,
                0,
                "",
                "Home Team",
                0.0,
                null,
                null,
                null,
                null,
            )
        val events = Events(null)
        // The match holds only zeros, empty strings, nulls and false, so no real pick'em data
        // comes through.
        val pickemMatch = PickEMMatch(
            0, null, null, null, null, "", "", "", null, null, "", "", "", 0, 0, "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, "", ""
        )

        // The literal "one_on_one_private" and is_pickem false are passed every time. A null
        // creator_moneyline_odds becomes 0.0, and num_selection_wins and ratio_selections_won
        // become null even when this parlay has values.
        return Bet(
            away,
            bet_amount,
            bet_id,
            bet_status,
            bet_type,
            better,
            "one_on_one_private",
            events,
            home,
            lose_amount,
            0,
            "",
            "",
            0,
            0,
            taker,
            win_amount,
            profit_amount,
            total_comments = total_comments,
            winner_id = winner_id,
            crd = "",
            bet_description = "",
            event_name = "",
            league = "",
            parlay = null,
            pickem_match = pickemMatch,
            is_pickem = false,
            num_selections = 0,
            taker_moneyline_odds = taker_moneyline_odds,
            taker_moneyline_amount = taker_moneyline_amount,
            creator_moneyline_odds = creator_moneyline_odds ?: 0.0,
            creator_moneyline_amount = null,
            selections = null,
            parlay_count = parlay_count,
            parlay_scheduled = parlay_scheduled,
            parlay_selections = null,
            num_selection_wins = null,
            ratio_selections_won = null,
        )
    }
}
