/*
 * Pairs a contest parlay id with its list of picks to check.
 */
package com.evrerio.us.models

data class CheckParlayBody(
    val contest_parlay_id: Int,
    val picks: List<CheckParlayPickBody>
)
