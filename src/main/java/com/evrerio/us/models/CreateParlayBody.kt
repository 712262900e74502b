/*
 * Carries a parlay request; Gson writes attachedDeposit under the key attached_deposit and every
 * other field under its property name.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class CreateParlayBody(
    val contest_parlay: Int,
    val selections: List<Int>,
    val use_entry_tickets: String,
    @SerializedName("attached_deposit")
    val attachedDeposit: String?
)
