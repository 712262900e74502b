/*
 * Holds one payment transaction record as Gson reads it from JSON. Each snake_case key is bound to
 * a camelCase property through its SerializedName annotation. It is the data payload carried
 * inside PaymentInitResponse. Being Serializable lets it be written with Java serialization
 * together with that wrapper.
 */
package com.syvera.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties without an annotation, user and signature, use their own names as JSON keys. When no
 * no-argument constructor exists, Gson can create instances without running this one. The
 * withdrawAvailable default then does not set the value, and non-null types such as channel can
 * still hold null when their key is missing.
 */
data class PaymentInit(
    @SerializedName("channel") val channel: String,
    @SerializedName("trans_status") val transStatus: String,
    @SerializedName("transaction_id") val transactionId: String?,
    val user: Int,
    @SerializedName("transaction_currency") val transactionCurrency: Int,
    @SerializedName("transaction_amount") val transactionAmount: Double?,
    @SerializedName("currency_conversion_rate") val currencyConversionRate: Int?,
    @SerializedName("user_currency") val userCurrency: Int?,
    @SerializedName("user_amount") val userAmount: Double?,
    @SerializedName("user_ip_address") val userIpAddress: String?,
    val signature: String?,
    @SerializedName("cashier_url") val cashierUrl: String?,
    @SerializedName("smart_token") val smartToken: String?,
    @SerializedName("trans_type") val transType: String,
    @SerializedName("country_code") val countryCode: Int,
    @SerializedName("payment_provider") val paymentProvider: String,
    @SerializedName("transaction_reference") val transactionReference: String?,
    @SerializedName("withdraw_available") val withdrawAvailable: Boolean = false,
    @SerializedName("payment_method") val paymentMethod: Int,
    @SerializedName("http_response_code") val httpResponseCode: Int,
    @SerializedName("trans_fee_percent") val transFeePercent: Double?,
    @SerializedName("trans_fee_amount") val transFeeAmount: Double?,
    @SerializedName("created_by") val createdBy: Int?,
    @SerializedName("response_message") val responseMessage: String?,
    @SerializedName("success_url") val successUrl: String?,
    @SerializedName("fail_url") val failUrl: String?,
    @SerializedName("cancel_url") val cancelUrl: String?,
    @SerializedName("check_status_url") val checkStatusUrl: String?,
    @SerializedName("notifications_url") val notificationsUrl: String?
) : Serializable
