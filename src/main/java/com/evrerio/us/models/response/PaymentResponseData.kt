/*
 * Holds the fields of a payment transaction response: redirect and status URLs, amounts, currency
 * codes, signature and an optional QR code, all as one immutable Serializable value.
 */
package com.evrerio.us.models.response

import java.io.Serializable

/**
 * These snake_case names carry no name annotations, so field-name JSON mapping must match them
 * exactly; only cashier_url, qr_code and qr_code_image are nullable.
 */
data class PaymentResponseData(


    val cancel_url: String,
    val cashier_url: String?,
    val channel: String,
    val check_status_url: String,
    val country_code: Int,
    val created_by: Int,
    val currency_conversion_rate: Double,
    val fail_url: String,
    val http_response_code: Int,
    val location: String,
    val notifications_url: String,
    val payment_method: Int,
    val payment_provider: String,
    val phone_model: String,
    val signature: String,
    val success_url: String,
    val trans_type: String,
    val transaction_amount: Double,
    val transaction_currency: Int,
    val transaction_id: String,
    val transaction_reference: String,
    val user: Int,
    val user_amount: Double,
    val user_currency: Int,
    val user_ip_address: String,
    val withdrawal_fee: String,

    val qr_code: String?,
    val qr_code_image: String?,
    ) : Serializable
