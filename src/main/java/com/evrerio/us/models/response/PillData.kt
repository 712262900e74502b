/*
 * Wraps the "show_these_pills" JSON list as pills, a list of strings.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PillData(
    @SerializedName("show_these_pills")
    val pills: List<String>
) : Serializable
