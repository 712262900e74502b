/*
 * Holds a user with its temporary and new passwords, all named in snake_case.
 */
package com.evrerio.us.response

data class UpdatePasswordBody(
    val user: String,
    val temp_password: String,
    val new_password: String
)
