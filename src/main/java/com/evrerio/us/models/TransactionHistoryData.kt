/*
 * Holds one history entry as nullable strings; SerializedName maps the JSON keys trans_id,
 * trans_type and entry_tickets to camelCase properties.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TransactionHistoryData(
    val date: String?,
    val title: String?,
    val subtitle: String?,
    @SerializedName("trans_id")
    val transId: String?,
    @SerializedName("trans_type")
    val transType: String?,
    @SerializedName("entry_tickets")
    val entryTickets: String?,
    val money: String?
):Serializable {
    var showHeader = false
}
