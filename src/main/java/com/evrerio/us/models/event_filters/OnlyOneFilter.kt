/*
 * Describes a single filter whose id is typed Any, so readers must check its runtime type before
 * use.
 */
package com.evrerio.us.models.event_filters

data class OnlyOneFilter(
    val filter_type: String? = null,
    val id: Any? = null,
    val name: String? = null,
    val abbr: String? = null,
)
