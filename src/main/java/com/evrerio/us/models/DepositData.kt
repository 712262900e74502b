/*
 * Serializable deposit payload holding cashier, result and status URLs plus the transaction
 * identifiers and the HTTP response code and message.
 */
package com.evrerio.us.models

import java.io.Serializable

data class DepositData(
    val cashier_url: String,
    val transaction_id: String,
    val http_response_code: Int,
    val http_response_message: String,
    val TransactionCode: String,
    val fail_url: String,
    val success_url: String,
    val cancel_url: String,
    val CheckStatusUrl: String
): Serializable
