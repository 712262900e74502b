/*
 * Groups four string values: three keyed by months ago, one all-time.
 */
package com.evrerio.us.models.parlay

data class PillsWinner(
    val months_ago_2: String,
    val months_ago_1: String,
    val months_ago_0: String,
    val all_time: String,
)
