/*
 * Holds a status code and a payment method number, plus optional strings such as a transaction id,
 * cashier URL and smart token.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every JSON key is snake_case. All seven strings may be null, while both Int fields are non-null.
 */
data class TokenizeData(
        @SerializedName("status_code")
        val statusCode: Int,
        @SerializedName("status_message")
        val statusMessage: String?,
        @SerializedName("trans_status")
        val transStatus: String?,
        @SerializedName("trans_id")
        val transId: String?,
        @SerializedName("cashier_url")
        val cashierUrl: String?,
        @SerializedName("smart_token")
        val smartToken: String?,
        @SerializedName("tran_type")
        val tranType: String?,
        @SerializedName("payment_provider")
        val paymentProvider: String?,
        @SerializedName("payment_method")
        val paymentMethod: Int
) : Serializable
