/*
 * Paged contest-entry response; all fields have defaults, so it builds with no arguments.
 */
package com.evrerio.us.models

data class ContestEntryResponse(
    var next: String? = null,
    val previous: String? = null,
    val count: Int = 0,
    val status: Int = 0,
    val message: String = "",
    val data: ContestData = ContestData(
        null,
        null,
    ),
)
