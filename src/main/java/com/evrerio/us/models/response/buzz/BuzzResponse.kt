/*
 * Holds Gson-read paging fields, a message and status code, and buzz, the Buzz list under the JSON
 * data key; only next is nullable.
 */
package com.evrerio.us.models.response.buzz

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.buzz.Buzz
import java.io.Serializable

data class BuzzResponse(
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val buzz: List<Buzz>
) : Serializable {
}
