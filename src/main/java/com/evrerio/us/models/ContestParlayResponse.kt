/*
 * Parlay contest response; data defaults to null when not supplied.
 */
package com.evrerio.us.models

import com.evrerio.us.models.response.ParlayContest

data class ContestParlayResponse(
    val status: Int = 0,
    val message: String = "",
    val data: ParlayContest? = null,
)
