/*
 * One page of Reply items plus count, page links, message and status.
 */
package com.evrerio.us.models.response

data class GetReplyPaginationResponse(
    val count: Int,
    val data: List<Reply>,
    val message: String,
    val next: String,
    val previous: String,
    val status: Int
)
