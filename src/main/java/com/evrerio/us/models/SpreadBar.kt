/*
 * Serializable Gson model of a spread bar; the JSON key val becomes the Double property value.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SpreadBar(
    @SerializedName("id") val id: Int,
    @SerializedName("val") val value: Double,
    @SerializedName("type") val type: String
) : Serializable
