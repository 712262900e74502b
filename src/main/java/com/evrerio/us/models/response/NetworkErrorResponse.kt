package com.evrerio.us.models.response

import com.google.gson.annotations.SerializedName
import com.evrerio.us.models.CheckParlayPickBody

/**
 * Error body returned by the API, also built by the ErrorInterceptor when a request fails.
 */
data class NetworkErrorResponse(
    @SerializedName("probable_error")
    val probableError: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("error_code")
    val errorCode: String? = null,
    @SerializedName("retry")
    val retry: Boolean? = null,
    @SerializedName("error_messages")
    val errorMessages: List<String>? = null,
    @SerializedName("errors")
    val errors: List<ErrorDetail>? = null,
    @SerializedName("exception")
    val exception: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("data")
    val data: ErrorData? = null,
    @SerializedName("unallowed_combos")
    val unallowed_combos: List<List<CheckParlayPickBody>>? = null
) {

    /** Readable text of the error: the message, else the first error detail, error or exception. */
    fun message(): String {
        // Gson may leave non-null fields null when the key is missing
        val text: String? = message
        return text?.takeIf { it.isNotBlank() }
            ?: errors?.firstOrNull()?.detail?.takeIf { it.isNotBlank() }
            ?: errorMessages?.firstOrNull { it.isNotBlank() }
            ?: error?.takeIf { it.isNotBlank() }
            ?: exception.orEmpty()
    }
}
