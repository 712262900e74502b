/*
 * Pairs PercentageData with message, status and an untyped token; toString quotes only the
 * message.
 */
package com.evrerio.us.models.response

data class PercentageResponse(
    val data: PercentageData,
    val message: String,
    val status: Int,
    val token: Any
) {
    override fun toString(): String {
        return "PercentageResponse(data=$data, message='$message', status=$status, token=$token)"
    }
}
