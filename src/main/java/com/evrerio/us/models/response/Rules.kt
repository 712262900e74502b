/*
 * One rule entry with an id, icon image, title and body, every property nullable.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Rules(
    val id: Int? = null,
    @SerializedName("icon_image")
    val iconImage: String? = null,
    val title: String? = null,
    val body: String? = null
):Serializable
{
    // Unlike the defaults, which give nulls, this sets id 0 and empty strings.
    constructor() : this(0,"","","")

}
