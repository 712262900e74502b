/*
 * Holds the data for one event in a contest, covering a home/away team matchup and a two-option
 * pick'em match in one shape, with nullable fields so either kind can be left unfilled. The class
 * is Serializable, so it can travel through Java serialization.
 */
package com.evrerio.us.models.contests

import java.io.Serializable
import java.util.Date

/**
 * Only event_id is required to be non-null. scheduled is the sole var and the sole parameter with
 * a default, so it can be set after construction. Serialization succeeds only if the
 * moneyline_metrics object is serializable too.
 */
data class EventContest(
    val event_id: Int,
    var scheduled: Date? = null,
    val home_team: Int?,
    val away_team: Int?,
    val home_team_name: String?,
    val away_team_name: String?,
    val home_team_logo: String?,
    val away_team_logo: String?,
    val favorite_team_id: Int?,
    val favorite_team_points: Double?,
    val total_points: Double?,
    val bet_type: String?,
    val clock: String?,
    val additional_minutes: Int?,
    val quarter: String?,
    val is_having_quarter: Boolean?,
    val is_having_regulation_time: Boolean?,
    val game_status: String?,
    val league: Int?,
    val league_name: String?,
    val league_score_type: Int?,
    val sport: Int?,
    val sport_name: String?,
    val interval: Int?,
    val moneyline_metrics: MoneyLineMetricsContest?,
    val pickem_match_id: Int?,
    val option_a_name: String?,
    val option_b_name: String?,
    val option_a_image: String?,
    val option_b_image: String?,
    val option_a_score: String?,
    val option_b_score: String?,
    val title: String?
) : Serializable {

    /**
     * Replaces the data-class-generated toString but still lists every property in declaration
     * order.
     */
    override fun toString(): String {
        // Null properties render as the text "null". scheduled prints through Date's own toString.
        return "EventContest(event_id=$event_id, scheduled=$scheduled, home_team=$home_team" +
            ", away_team=$away_team, home_team_name=$home_team_name, away_team_name=" +
            "$away_team_name, home_team_logo=$home_team_logo, away_team_logo=$away_team_logo" +
            ", favorite_team_id=$favorite_team_id, favorite_team_points=$favorite_team_points" +
            ", total_points=$total_points, bet_type=$bet_type, clock=$clock" +
            ", additional_minutes=$additional_minutes, quarter=$quarter, is_having_quarter=" +
            "$is_having_quarter, is_having_regulation_time=$is_having_regulation_time, game_status=" +
            "$game_status, league=$league, league_name=$league_name, league_score_type=" +
            "$league_score_type, sport=$sport, sport_name=$sport_name, interval=$interval" +
            ", moneyline_metrics=$moneyline_metrics,  pickem_match_id=$pickem_match_id" +
            ", option_a_name=$option_a_name, option_b_name=$option_b_name, option_a_image=" +
            "$option_a_image, option_b_image=$option_b_image, option_a_score=$option_a_score" +
            ", option_b_score=$option_b_score, title=$title)"
    }
}
