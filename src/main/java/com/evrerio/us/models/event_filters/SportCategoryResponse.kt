/*
 * Wraps SportCategoryData with next, previous, count, status and message fields, each null when
 * not set.
 */
package com.evrerio.us.models.event_filters

data class SportCategoryResponse(
    val next: String? = null,
    val previous: String? = null,
    val count: Int? = null,
    val status: Int? = null,
    val message: String? = null,
    val data: SportCategoryData? = null,
)
