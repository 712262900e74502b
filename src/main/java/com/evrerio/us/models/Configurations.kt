/*
 * Gson fills these settings from JSON using the snake_case keys in each SerializedName annotation,
 * so renaming a Kotlin property does not break parsing.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class Configurations(
    @SerializedName("match_multiplier") val matchMultiplier: Double,
    @SerializedName("match_limit") val matchLimit: Int,
    @SerializedName("first_deposit_only") val firstDepositOnly: Boolean,
    @SerializedName("wallet_limit") val walletLimit: Int,
    @SerializedName("priority") val priority: Int,
    @SerializedName("payment_method") val paymentMethod: PaymentMethod
)
