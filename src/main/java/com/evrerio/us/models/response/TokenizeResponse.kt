/*
 * Wraps one TokenizeData with a status and message. Both types implement Serializable.
 */
package com.evrerio.us.models.response

import java.io.Serializable

data class TokenizeResponse(
        val status: Int,
        val message: String,
        val data: TokenizeData
) : Serializable
