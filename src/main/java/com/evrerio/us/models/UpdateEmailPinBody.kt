/*
 * Carries a single pin_code string in an immutable data class.
 */
package com.evrerio.us.models

data class UpdateEmailPinBody(
    val pin_code: String
)
