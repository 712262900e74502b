/*
 * Carries one chat setting as a non-null string with no default.
 */
package com.evrerio.us.models.response

data class NotificationSettings(
    val chat: String
)
