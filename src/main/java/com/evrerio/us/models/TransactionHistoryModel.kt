/*
 * Wraps one paged history response: a count, next and previous fields, a status, a message and the
 * list of entries.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TransactionHistoryModel(
    val count: Int,
    @SerializedName("data")
    val data: List<TransactionHistoryData>,
    val message: String,
    val next: String,
    val previous: String,
    val status: Int
) : Serializable {
    /**
     * Only message is quoted; next and previous print unquoted.
     */
    override fun toString(): String {
        return "TransactionHistoryModel(count=$count, `data`=$data, message='$message', next=$next, previous=$previous, status=$status)"
    }
}
