/*
 * Describes one promotion read from JSON, with its text fields kept as raw strings and two nested
 * objects for its settings and its status.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

/**
 * start_date and end_date stay unparsed strings, so any date handling falls to the code reading
 * them.
 */
data class PromotionData(
    @SerializedName("type")
    val type : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("description")
    val description : String,
    @SerializedName("image")
    val image : String,
    @SerializedName("start_date")
    val start_date : String,
    @SerializedName("end_date")
    val end_date : String,
    @SerializedName("rules")
    val rules : String,
    @SerializedName("configurations")
    val configurations : PromotionConfig,
    @SerializedName("status")
    val status : PromotionStatus
    )
