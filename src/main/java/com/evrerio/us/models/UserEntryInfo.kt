/*
 * Serializable entry that holds an id, a nullable picture and a username; Gson fills the picture
 * from profile_pic.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserEntryInfo(
    val id: Int,
    @SerializedName("profile_pic")
    val profilePic: String?,
    val username: String?
): Serializable {
    /**
     * Makes id 0 and both strings empty rather than null.
     */
    constructor(): this(
        0, "", ""
    )
}
