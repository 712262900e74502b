/*
 * Pairs the on and off strings of an icon, and either may be null.
 */
package com.evrerio.us.models.event_filters

data class Icon(
    val on: String? = null,
    val off: String? = null,
)
