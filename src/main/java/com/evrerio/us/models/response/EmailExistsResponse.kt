/*
 * Envelope that holds an EmailCheckResponse under data; as a plain class it gets no generated
 * equals or copy.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

class EmailExistsResponse(
    @SerializedName("status")
    val status:Int,
    @SerializedName("data")
    val data:EmailCheckResponse,
    @SerializedName("message")
    val message:String
)
