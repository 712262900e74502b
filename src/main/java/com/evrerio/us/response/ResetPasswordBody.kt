/*
 * Wraps a single user string, the only value this reset password body holds.
 */
package com.evrerio.us.response

data class ResetPasswordBody(
    val user: String
)
