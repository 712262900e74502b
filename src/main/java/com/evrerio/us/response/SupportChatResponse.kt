/*
 * Wraps one page of support tickets with a total count, a message, a status code and next and
 * previous page strings.
 */
package com.evrerio.us.response

import java.io.Serializable

data class SupportChatResponse(
    val count: Int,
    val data: List<SupportTicket>,
    val message: String,
    val next: String,
    val previous: String,
    val status: Int
):Serializable
