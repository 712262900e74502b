/*
 * Maps one fan record from JSON with Gson, with each property bound to the key named in its
 * SerializedName annotation, so totalWin reads win and id reads user_id.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class Fan(
    @SerializedName("user_id")
    val id: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("full_name")
    val fullName: String,

    @SerializedName("verify_status")
    val VerifyStatus: Boolean,
    @SerializedName("image")
    val image: String,
    @SerializedName("is_my_favorite")
    val isMyFavorite: Boolean,
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("win")
    val totalWin: Int,
    @SerializedName("lose")
    val totalLose: Int
)
