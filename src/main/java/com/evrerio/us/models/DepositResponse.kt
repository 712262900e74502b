/*
 * Deposit reply wrapping a DepositData read from the JSON "data" key, with a message and a status.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DepositResponse (
    @SerializedName("data") val data: DepositData,
    val message: String,
    val status: Int
): Serializable
