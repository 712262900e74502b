/*
 * Describes a promotion as read from JSON; every field is declared non-null, and the class has no
 * no-arg constructor.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

data class Promo(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,

    @SerializedName("rules") val rules: String,
    @SerializedName("image") val image: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("configurations") val configurations: Configurations,
    @SerializedName("status") val status: Status
)
