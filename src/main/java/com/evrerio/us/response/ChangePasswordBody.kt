/*
 * Carries the old password, the new password and its confirmation as one serializable object.
 */
package com.evrerio.us.response

import java.io.Serializable

data class ChangePasswordBody(
    val old_password: String,
    val new_password: String,
    val confirm_password: String
) : Serializable
