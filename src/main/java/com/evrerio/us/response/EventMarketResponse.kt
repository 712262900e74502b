/*
 * Status, count and message around a nullable list of EventMarkets.
 */
package com.evrerio.us.response

import com.evrerio.us.models.EventMarkets

data class EventMarketResponse(
    val status: Int,
    val count: Int,
    val message: String,
    val data: List<EventMarkets>?
)
