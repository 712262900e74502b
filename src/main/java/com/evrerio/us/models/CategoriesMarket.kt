/*
 * Groups a list of event markets under a category and a name, and is Serializable.
 */
package com.evrerio.us.models

import java.io.Serializable

data class CategoriesMarket(
    val category: String,
    val name: String,
    val markets: List<EventMarkets>
): Serializable
