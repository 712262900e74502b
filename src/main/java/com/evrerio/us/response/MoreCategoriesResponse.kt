/*
 * Wraps a status, count, message and a list of CategoriesMarket items.
 */
package com.evrerio.us.response

import com.evrerio.us.models.CategoriesMarket

data class MoreCategoriesResponse(
    val status: Int,
    val count: Int,
    val message: String,
    val data: List<CategoriesMarket>
)
