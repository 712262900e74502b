/*
 * Holds payment account details from JSON; every field except paymentMethodId is a nullable
 * String, so IDs and the expiration arrive as text.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecentDeposit(
    @SerializedName("payment_type") val paymentType: String?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("account_name") val accountName: String?,
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("account_expiration") val accountExpiration: String?,
    @SerializedName("account_description") val accountDescription: String?,
    @SerializedName("payment_account_method_id") val paymentAccountMethodId: String?,

    @SerializedName("payment_method_id") val paymentMethodId: Int?
) :
    Serializable {
    /**
     * Sets each string to empty and the ID to 0.
     */
    constructor() : this("", "", "", "", "", "", "", 0) {}
}
