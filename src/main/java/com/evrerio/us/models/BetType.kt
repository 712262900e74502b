package com.evrerio.us.models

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

    companion object
}
