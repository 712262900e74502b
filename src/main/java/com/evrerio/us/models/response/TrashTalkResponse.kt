/*
 * Wraps a list of TrashTalk entries with a status and a message.
 */
package com.evrerio.us.models.response

data class TrashTalkResponse(
        val status: Int,
        val data: List<TrashTalk>,
        val message: String
)
