/*
 * Payment method id and name, read by Gson from same-named JSON keys.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("id")
    val id: Int,

    @SerializedName ("name")
    val name: String
)
