/*
 * Score-guess entry with optional event id, bet type and guessed home and away scores.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class ScorePickContest(
    val event: Int?,
    val bet_type: String?,
    val guess_home_score: Int?,
    val guess_away_score: Int?
) : Serializable
