/*
 * Holds an optional text and media URL, both mutable and null by default.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class MediaObj(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("media_url")
    var media_url: String? = null
)
