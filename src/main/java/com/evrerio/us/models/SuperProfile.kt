/*
 * Holds four optional Double limits and amounts read from same-named JSON keys; an absent key
 * leaves its property null, so readers must handle that case.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuperProfile(
    @SerializedName("auto_accept_bet_amount_max")
    val auto_accept_bet_amount_max: Double?,
    @SerializedName("auto_accept_parlay_amount_max")
    val auto_accept_parlay_amount_max: Double?,
    @SerializedName("negative_balance_allotment")
    val negative_balance_allotment: Double?,
    @SerializedName("margin_amount")
    val margin_amount: Double?,
    ) : Serializable
