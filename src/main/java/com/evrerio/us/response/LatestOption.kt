/*
 * Holds one option's line, name, points, position and selection flags.
 */
package com.evrerio.us.response

data class LatestOption(
    val id: Int,
    val line: String?,
    val name: String,
    val points: Double,
    val position: String,
    val is_selected: Boolean,
    val has_changed_id: Boolean = false,
) {
    /**
     * Falls back to zeros, empty strings, a null line and false flags.
     */
    constructor() : this(0, null, "", 0.0, "", false, false)
}
