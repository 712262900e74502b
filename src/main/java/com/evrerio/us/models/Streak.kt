/*
 * Carries an optional image and integer value; either stays null when its JSON key is absent.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Streak(
    @SerializedName("image")
    val image: String?,
    @SerializedName("value")
    val value: Int?
) : Serializable {
    /**
     * Printing a streak always yields empty text.
     */
    override fun toString(): String {
        return ""
    }
}
