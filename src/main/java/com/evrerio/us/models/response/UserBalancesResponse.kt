/*
 * Wraps a UserBalance with status and message, and is Serializable like its payload.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class UserBalancesResponse(
    var status: Int,
    var data: UserBalance,
    val message: String
) : Serializable
