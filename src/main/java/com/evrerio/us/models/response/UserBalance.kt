/*
 * Account balance figures read by Gson, storable through Java serialization.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserBalance(
    var money: Double,
    @SerializedName("entry_tickets") val entryTickets: Int,
    var withdrawable: Double,
    @SerializedName("is_deposit_match_eligible")
    val isDepositMatchEligible: Boolean?
) : Serializable
