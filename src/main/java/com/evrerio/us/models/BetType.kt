package com.evrerio.us.models

/**
 * Constant names are lowercase with underscores, so name() yields strings like "over_under";
 * renaming a constant changes that string.
 */
enum class BetType {
    spread,
    over_under,
    pickem,
    moneyline,
    crowdbet,
    parlay,
    moneyline_true,
    dnb,
    correct_score_custom;

    /**
     * The empty companion lets extension functions be declared on BetType.Companion.
     */
    companion object
}

//Line shopping
const val TWO_MID = "2 Mid"
const val TWO_FULL = "2 Full"
const val LIST = "List"
const val MID_LIST = "2 Mid List"

//1st Teams to score
var FIRST_TEAM_TO_SCORE = "first_score_team"
/**
 * These keys are var, not const, so any code can reassign them. The when branches in
 * isMultipleListSelectionAllowed compare against whatever value they hold at call time.
 */
var FIRST_SCORE_HOME_TEAM = "first_score_method_home"
var FIRST_SCORE_AWAY_TEAM= "first_score_method_away"

//1st method to score
var FIRST_SCORE = "first_score_method"

//Both teams to score
var BOTH_TEAMS_SCORE = "both_teams_score"

//Clean Sheet
var CLEAN_SHEET = "clean_sheet"

//Correct score
var CORRECT_SCORE = "correct_score"
const val CORRECT_SCORE_BASE = "correct_score_base"

//First half spread
var FIRST_HALF_SPREAD = "asian_handicap_1h"

//First half spread if match has not started
var FIRST_HALF_SPREAD_NS = "asian_handicap_1h_ns"

//First half winner
var FIRST_HALF_WINNER = "1x2_1h"

//First half winner if match has not started
var FIRST_HALF_WINNER_NS = "12_1h_ns"

//Goal before/after
var GOAL_BEFORE = "goal_before"
var GOAL_AFTER = "goal_after"

//Player to score scores
var FIRST_PLAYER_TO_SCORE = "first_player_score"
var PLAYER_TO_SCORE = "player_score"

//Over Under goals and both teams to score
var OVER_UNDER_GOALS_AND_BOTH_TEAMS_SCORE = "ou_bts"

//Handicap
var SPREAD = "asian_handicap"

//Number of goals per team
const val HOME_TEAM_NUMBER_OF_GOALS = "goals_home"
/**
 * isMultipleListSelectionAllowed matches "goals_home" and "goals_away" as literals, so changing
 * these values does not change that check.
 */
const val AWAY_TEAM_NUMBER_OF_GOALS = "goals_away"

//O/U goals by teams
var OVER_UNDER_GOALS_HOME_TEAM = "ou_home"
var OVER_UNDER_GOALS_AWAY_TEAM = "ou_away"

//Point spread
const val WINNING_MARGIN_TEAMS = "win_margin"

//Over/Under
var OVER_UNDER = "ou"
var FIRST_HALF_OVER_UNDER = "ou_1h"
var FIRST_HALF_OVER_UNDER_NS = "ou_1h_ns"

//Over under by team
var OVER_UNDER_HOME_TEAM = "ou_home_ns"
var FIRST_HALF_OU_HOME_TEAM = "ou_home_1h_ns"

var OVER_UNDER_AWAY_TEAM = "ou_away_ns"
var FIRST_HALF_OU_AWAY_TEAM = "ou_away_1h_ns"

//Rounds
var OVER_UNDER_ROUNDS = "ou_rounds"
var WINNER_AND_ROUND = "winner_round"
var FIGHT_TO_GO_THE_DISTANCE = "distance"

//1X2 and total number of corners
var MORE_CORNERS = "1x2_corners"

//1X2 first half and total number of corners
var FIRST_HALF_MORE_CORNERS = "1x2_corners_1h"

//Double-chance win or draw
var DOUBLE_CHANCE_WIN_OR_DRAW = "double_chance"

//Double chance and both teams to score
var DOUBLE_CHANCE_AND_BOTH_TEAMS_SCORE = "dbl_bts"

//Double chance and over-under goals
var DOUBLE_CHANCE_AND_OVER_UNDER_GOALS = "dbl_ou"

//Game to go to overtime
var GAME_TO_GO_TO_OVERTIME = "overtime"
var OVER_UNDER_OT = "ou_ot"
var SPREAD_OT = "asian_handicap_ot"

//Race to x corners
var RACE_TO_CORNERS = "race_to_corners"

//Number of times player will score
var FIRST_TD_SCORER = "player_td_1"
/**
 * Built once at initialization as "player_td_1_home"; reassigning FIRST_TD_SCORER later does not
 * update it.
 */
var FIRST_TD_SCORER_HOME_TEAM = FIRST_TD_SCORER + "_home"
var FIRST_TD_SCORER_AWAY_TEAM = FIRST_TD_SCORER + "_away"
var LAST_TD_SCORER = "player_td_last"
var LAST_TD_SCORER_HOME_TEAM = LAST_TD_SCORER + "_home"
var LAST_TD_SCORER_AWAY_TEAM = LAST_TD_SCORER + "_away"
var ANYTIME_TD = "player_td_any"
var TWO_OR_MORE_TDS = "player_td_2"
var THREE_OR_MORE_TDS = "player_td_3"

//1X2
var _1X2_AND_BOTH_TEAMS_SCORE = "1x2_bts"
var _1X2_AND_OVER_UNDER_GOALS = "1x2_ou"
/**
 * WINNNER is "12", distinct from WINNER ("12_ot") and WINNER_1x2 ("1x2").
 */
var WINNNER = "12"

//Basketball
var TURNOVERS = "turnovers"
var WINNER_1x2 = "1x2"
var WINNER = "12_ot"


//Over/Under
var THREE_POINTERS_MADE_HOME_TEAM = "3s_home"
var THREE_POINTERS_MADE_AWAY_TEAM = "3s_away"
var THREE_POINTERS_MADE = "3s"
var TOTAL_FIELD_GOALS = "field_goals"
var ASSISTS = "assists"
var STEALS = "steals"
var REBOUNDS = "rebounds"
var POINTS = "pts"
var ASSISTS_AND_REBOUNDS = "ast_reb"
var POINTS_AND_ASSISTS = "pts_ast"
var POINTS_AND_REBOUNDS = "pts_reb"
var STEALS_AND_BLOCKS = "stl_blk"
var POINTS_ASSISTS_AND_REBOUNDS = "pts_ast_reb"
var OVER_UNDER_3_POINTERS_MADE = "ou_3s"
var OVER_UNDER_TOTAL_CORNERS = "ou_corners"
var OVER_UNDER_CORNERS_HOME_TEAM = "ou_home_corners"
var OVER_UNDER_CORNERS_AWAY_TEAM = "ou_away_corners"
var BLOCKS = "blocks"
var DOUBLE_DOUBLE = "double_double"
var TRIPLE_DOUBLE = "triple_double"

//Football
var PASSING_YARDS = "ou_pass_yd"
var PASSING_TDS = "ou_pass_td"
var PASSING_ATTEMPTS = "ou_pass_att"
var INTERCEPTIONS_THROWN = "ou_intercept"
var RECEPTIONS = "ou_recept"
var RUSHING_RECEIVING_YARDS = "ou_rush_rec_yd"
var LONGEST_PASSING_COMPLETION = "ou_longest_pass_comp"
var KICKING_POINTS = "ou_kick_pts"
var LONGEST_RECEPTION = "ou_longest_recept"
var RECEIVING_YARDS = "ou_rec_yd"
var PASSING_COMPLETIONS = "ou_pass_comp"
var RUSHING_YARDS = "ou_rush_yd"
var RUSHING_TDS = "ou_rush_td"
var RUSHING_ATTEMPTS = "ou_rush_att"
var TACKLES = "ou_tackle"

var OVER_UNDER_CARDS = "ou_cards"
var PLAYER_TO_BE_BOOKED = "player_booked"
