/*
 * Every response field, including next, previous and count, defaults to null.
 */
package com.evrerio.us.models.parlay

data class RequirementsResponse(
    val next: String? = null,
    val previous: String? = null,
    val count: Int? = null,
    val status: Int? = null,
    val message: String? = null,
    val data: Data? = null
)
