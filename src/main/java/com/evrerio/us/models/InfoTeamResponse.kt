/*
 * Envelope whose JSON data key fills teams with one InfoTeam.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class InfoTeamResponse(
    @SerializedName("message")
    val message:String,
    @SerializedName("status")
    val status:Int,
    @SerializedName("data")
    val teams:InfoTeam
)
