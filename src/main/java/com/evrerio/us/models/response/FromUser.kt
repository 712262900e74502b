/*
 * Holds a user image value and a username, both non-null strings.
 */
package com.evrerio.us.models.response

data class FromUser(
    val user_image: String,
    val username:String,
)
