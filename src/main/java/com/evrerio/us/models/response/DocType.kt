/*
 * Three Boolean flags, one per document kind, each read by Gson from the JSON key of the same
 * name.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class DocType(
    @SerializedName("driverLicense")
    val driverLicense: Boolean,
    @SerializedName("idCard")
    val idCard: Boolean,
    @SerializedName("passport")
    val passport: Boolean,
)
