/*
 * Holds the fields sent to start a transaction, mapped to snake_case JSON keys and Serializable so
 * it can be passed as one object.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Channel and both currencies have defaults, so callers must give type, method and amount, plus
 * three nullable extras.
 */
data class InitTranBody(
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
    @SerializedName("end_flow_url_parameters")
    val endFlowUrlParameters: String?,
    @SerializedName("apply_deposit_match")
    val applyDepositMatch: Boolean?,
    @SerializedName("package")
    val packageId: Int?
) : Serializable
