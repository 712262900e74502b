package com.evrerio.us.models.response

data class ChatNotification (
    val chat: String
)
