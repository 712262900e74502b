/*
 * Holds the fields for a quick transaction, keyed for JSON like the full start request but adding
 * a payment account method id.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isQuick defaults to the string Y rather than a Boolean, and the account method id is required.
 */
data class InitTranQuickBody(
    val channel: String = "mobile",
    @SerializedName("transaction_currency")
    val transactionCurrency: String = "USD",
    @SerializedName("trans_type")
    val transType: String,
    @SerializedName("payment_method")
    val paymentMethod: Int,
    @SerializedName("user_currency")
    val userCurrency: String = "USD",
    @SerializedName("user_amount")
    val userAmount: Double,
    @SerializedName("is_quick")
    val isQuick: String = "Y",
    @SerializedName("payment_account_method_id")
    val paymentAccountMethodId: String
) : Serializable
