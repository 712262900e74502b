/*
 * Holds a guest sign-in reply with a message, a status and a token.
 */
package com.evrerio.us.models.response

data class GuestUserResponse(
    val message: String,
    val status: Int,
    val token: String
) {
    override fun toString(): String {
        return "GuestUserResponse(message='$message', status=$status, token='$token')"
    }
}
