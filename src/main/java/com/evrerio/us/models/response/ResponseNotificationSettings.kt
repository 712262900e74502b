/*
 * Wraps chat notification settings with an integer status and a message.
 */
package com.evrerio.us.models.response

data class ResponseNotificationSettings(
    val status: Int,
    val data: ChatNotification,
    val message: String
)
