/*
 * Gson payload holding one tax_on_file flag, nested as the data of SSNResponse.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SSNData(
    @SerializedName("tax_on_file")
    val taxOnFile: Boolean,
) : Serializable
