/*
 * Models one payment method read from a JSON reply, with each property tied to its JSON key by
 * @SerializedName for Gson. The requires_* flags come through as nullable strings, not booleans.
 * Being Serializable, a whole instance, including its nested localized and promo objects, can go
 * through Java object serialization.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentTypeResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("can_deposit")
    val canDeposit: Boolean = false,
    @SerializedName("can_withdraw")
    var canWithdraw: Boolean = false,
    @SerializedName("deposit_requires_user_verification")
    val depositRequiresUserVerification: Boolean = false,
    @SerializedName("requires_first_last_name")
    val requiresFirstLastName: String?,
    @SerializedName("requires_phone_number")
    val requiresPhoneNumber: String?,
    @SerializedName("requires_email_address")
    val requiresEmailAddress: String?,
    @SerializedName("requires_billing_address")
    val requiresBillingAddress: String?,
    @SerializedName("requires_date_of_birth")
    val requiresDateOfBirth: String?,
    @SerializedName("payment_method_localized")
    val paymentMethodLocalized: PaymentMethodLocalized,
    @SerializedName("user_deposit_authorized")
    val userDepositAuthorized: Boolean = false,
    @SerializedName("deposit_minimum")
    val depositMinimum: Double,
    @SerializedName("withdraw_minimum")
    val withdrawMinimum: Double,
    @SerializedName("deposit_fee")
    val depositFee: Double?,
    @SerializedName("withdrawal_fee")
    val withdrawalFee: Double?,
    @SerializedName("promo")
    val promo: Promo?,
    @SerializedName("withdraw_available")
    val withdrawAvailable: Boolean = false,
    @SerializedName("returns_qr")
    val returnsQR: Boolean = false,
    var order: Int = 0
) : Serializable {
}
