/*
 * A pick with its event, market type, name and latest options; every field has a default.
 */
package com.evrerio.us.response

data class UpdatedPick(
    val id: Int = 0,
    val event: Event = Event(),
    val market_type: String = "",
    val name: String = "",
    val latest_options: List<LatestOption> = emptyList()
)
