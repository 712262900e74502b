/*
 * Wraps one page of PoolEntry items with paging links, count, status and message.
 */
package com.evrerio.us.models.contests

import java.io.Serializable

data class PoolEntryResponse(
	val next: String?,
	val previous: String?,
	val count: Int?,
	val status: Int?,
	val message: String?,
	val data: List<PoolEntry>? = null
)    : Serializable
