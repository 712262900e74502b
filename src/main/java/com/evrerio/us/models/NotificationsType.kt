/*
 * Notification type names as lowercase constants, covering challenges, bets, comments, mentions,
 * contests, parlays, leaderboards, withdrawals and in-app messages.
 */
package com.evrerio.us.models

enum class NotificationsType {
    direct_challenge,

    public_bet_accepted,

    private_bet_accepted,

    bet_decline,

    bet_cancelled,

    commented_on_my_bet,

    mentioned,

    commented_on_commented_bet,

    bet_settled,

    bet_expired,

    notify_reset_amount,

    bet_edit,

    bet_favorites,

    user_favorites,

    contest_lose,

    contest_canceled,

    contest_win,

    contest_win_fmu,

    contest_referral,

    mentioned_content,

    mentioned_contest,

    /**
     * bet_canceled and bet_cancelled are distinct constants, so each spelling is a separate value,
     * and name lookups must match exactly, including the mixed-case bet_canceled_OU.
     */
    bet_canceled,
    bet_canceled_OU,
    bet_canceled_pickem,
    event_canceled,
    event_canceled_pickem,
    bets_expired,
    bets_expired_pickem,
    bets_settled,
    bets_settled_pickem,

    parlay_accepted,
    parlay_settled,
    parlay_expired,
    parlay_canceled,
    superprofile_bet_accepted,
    parlay_leaderboard_live,
    parlay_leaderboard_all_time,
    parlay_leaderboard_winner,
    parlay_leaderboard_current_month,

    pending_withdrawal_rejected,
    in_app_notification,
}
