/*
 * Wraps a nullable SportPill list with next, previous, count, status and message fields, all
 * defaulting to null.
 */
package com.evrerio.us.models.event_filters

data class SportsPillResponse(
    val next: String? = null,
    val previous: String? = null,
    val count: Int? = null,
    val status: Int? = null,
    val message: String? = null,
    val data: List<SportPill>? = null
)
