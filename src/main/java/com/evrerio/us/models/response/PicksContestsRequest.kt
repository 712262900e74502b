/*
 * Carries bet_amount, a nullable attached_deposit and selections whose elements are typed only as
 * Any.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class PicksContestsRequest(
    val bet_amount:Double,
    val attached_deposit:String?,
    val selections: List<Any>,
) : Serializable
