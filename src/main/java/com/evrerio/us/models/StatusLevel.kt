/*
 * Gson fills this Serializable status level from the JSON keys id, name and image.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatusLevel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String

): Serializable {
    /**
     * Lists all three fields in declaration order.
     */
    override fun toString(): String {
        return "StatusLevel(id=$id, name=$name, image=$image,)"
    }
}
