/*
 * Describes one support ticket: its id, the owning user's id, its status text, whether the user
 * has read it, and crd.
 */
package com.evrerio.us.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupportTicket(
    val id: Int,
    val user: Int,
    @SerializedName("support_status")
    val supportStatus: String,
    @SerializedName("is_read_user")
    val isReadUser: Boolean,
    val crd: String
):Serializable
