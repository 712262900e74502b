/*
 * Ties a slug and name to an Icon and an optional OnlyOneFilter.
 */
package com.evrerio.us.models.event_filters

data class SportPill(
    val slug: String? = null,
    val name: String? = null,
    val icon: Icon? = null,
    val only_one_filter: OnlyOneFilter? = null,
)
