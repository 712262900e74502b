/*
 * Groups a named list of League filters with an optional AllFilter, and every field may be null.
 */
package com.evrerio.us.models.event_filters

import com.evrerio.us.models.League

data class Category(
    val name: String? = null,
    val list_filter_type: String? = null,
    val filters: List<League>? = null,
    val all_filter: AllFilter? = null,
)
