/*
 * Gson maps the JSON keys is_read_user and support_message onto these two fields.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BodyReadSupport(
    @SerializedName("is_read_user")
    val isReadUser: Boolean,
    @SerializedName("support_message")
    val supportTicket: Int
) : Serializable
