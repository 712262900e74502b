/*
 * Holds a recent-deposits reply: a status code, a list of RecentDeposit items read from the JSON
 * "data" key, and a message.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecentDepositResponse(
        val status: Int,
        @SerializedName("data")
    val data: List<RecentDeposit>,
        val message: String
): Serializable {
    /**
     * Puts single quotes around message so an empty message still shows up.
     */
    override fun toString(): String {
        return "RecentDepositResponse(status=$status, data=$data, message='$message')"
    }
}
