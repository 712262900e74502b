/*
 * Pairs a username with a user_image string, and the property names double as JSON keys.
 */
package com.evrerio.us.models.response

data class ToUser(
        val user_image: String,
        val username: String
)
