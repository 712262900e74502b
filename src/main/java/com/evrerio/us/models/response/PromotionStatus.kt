/*
 * Carries a promotion's status counters and amounts as read by Gson; match_amount is the only
 * fractional value.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

/**
 * referred_users has no annotation, so Gson matches it by its field name, which is the same key.
 */
data class PromotionStatus(
    @SerializedName("participated")
    val participated : Boolean,
    @SerializedName("deposit_amount")
    val deposit_amount : Int,
    @SerializedName("match_amount")
    val match_amount : Double,
    @SerializedName("total_referred")
    val total_referred : Int,
    @SerializedName("total_signup_bonus")
    val total_signup_bonus : Int,
    @SerializedName("total_deposit_bonus")
    val total_deposit_bonus : Int,
    val referred_users : List<Referred_users>,
    )
