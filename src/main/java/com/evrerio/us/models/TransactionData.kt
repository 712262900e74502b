/*
 * Holds one transaction record with its teams, payment, amount, status and bet fields, plus
 * mutable header flags; it implements Serializable.
 */
package com.evrerio.us.models

import java.io.Serializable

data class TransactionData(
    val id: Int,
    val home_team: String,
    val away_team: String,
    val transaction_id: String?,
    val payment_method: String?,
    val status: String,
    val crd: String,
    val upd: String,
    val amount: String?,
    val amount_difference: Any,
    var transaction_type: String?,
    val transaction_for: String,
    val com_trans_id: String?,
    val created_by: String,
    val user: Int,
    val bet_detail: String,
    val transaction_for_message: String?,
    var isHeader : Boolean,
    val contest_pool_entry: ContestTransaction?,
    val bet_description: String,
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and every copy
     * starts with false.
     */
    var showHeader = false
}
