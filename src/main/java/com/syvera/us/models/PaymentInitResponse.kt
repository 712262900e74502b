/*
 * Wraps one PaymentInit payload with an integer status and a message.
 */
package com.syvera.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInitResponse(
    val status: Int,
    @SerializedName("data")
    val data: PaymentInit,
    val message: String
) : Serializable {
    /**
     * Replaces the generated toString; data prints through PaymentInit's own generated form.
     */
    override fun toString(): String {
        return "PaymentOptionsResponse(status=$status, data=$data, message='$message')"
    }
}
