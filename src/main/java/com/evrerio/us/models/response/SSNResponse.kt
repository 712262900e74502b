/*
 * Reply envelope pairing a status code and message with its SSNData payload.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class SSNResponse(
    val status: Int,
    val message: String,
    val data: SSNData
) : Serializable
