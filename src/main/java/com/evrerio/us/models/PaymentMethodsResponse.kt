/*
 * Status, message and a list of PaymentTypeResponse entries, with Gson filling the list from the
 * data key.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentMethodsResponse(
    val status: Int,

    @SerializedName("data")
    val data: List<PaymentTypeResponse>,

    val message: String
) : Serializable {
    /**
     * The text form shows status, the list and the message in quotes.
     */
    override fun toString(): String {
        return "PaymentOptionsResponse(status=$status, data=$data, message='$message')"
    }
}
