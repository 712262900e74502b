/*
 * Wraps a DocType payload under the data key, with a numeric status and a message.
 */
package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName

data class DocumentTypeResponse(
    @SerializedName("status")
    val status:Int,
    @SerializedName("data")
    val data:DocType,
    @SerializedName("message")
    val message:String

)
