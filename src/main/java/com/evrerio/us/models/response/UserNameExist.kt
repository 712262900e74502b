/*
 * Pairs a username with a flag saying whether it is available.
 */
package com.evrerio.us.models.response

data class UserNameExist(
    val username: String,
    val available: Boolean
)
