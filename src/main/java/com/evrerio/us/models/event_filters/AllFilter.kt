/*
 * Holds one filter entry's type, id, name and image; each defaults to null.
 */
package com.evrerio.us.models.event_filters

data class AllFilter(
    val filter_type: String? = null,
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
)
