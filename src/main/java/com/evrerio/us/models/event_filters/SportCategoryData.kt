/*
 * Nests a sport's name, its AllFilter and its Category list, all nullable.
 */
package com.evrerio.us.models.event_filters

data class SportCategoryData(
    val name: String? = null,
    val all_filter: AllFilter? = null,
    val categories: List<Category>? = null,
)
