/*
 * Carries two email strings, email and email_2, in an immutable data class.
 */
package com.evrerio.us.models

data class UpdateEmailBody(
    val email: String,
    val email_2: String
)
