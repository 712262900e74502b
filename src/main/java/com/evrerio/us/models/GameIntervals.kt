/*
 * Gson-mapped interval option for a sport, plus a local selection flag.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameIntervals(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sport")
    val sport: Int,
    @SerializedName("bet_type")
    val bet_type: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("val")
    val value:Double,
    var checked:Boolean = false) : Serializable
