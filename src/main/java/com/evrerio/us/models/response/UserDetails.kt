/*
 * Gson fills these from identically named keys, and username may be null.
 */
package com.evrerio.us.models.response

data class UserDetails(
    val user_image: String,
    val username: String?,
)
