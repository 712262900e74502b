/*
 * Gson model of one splash image: an id, an image file, a required expiration date and an optional
 * start date.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Splash(
    val id: Int,
    @SerializedName("image_file")
    val image_file: String,
    @SerializedName("expiration_date")
    val expiration_date: Date,

    @SerializedName("start_date")
    val start_date: Date?,
)
