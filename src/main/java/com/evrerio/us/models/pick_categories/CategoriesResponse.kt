/*
 * Holds a categories response and stamps one match onto every market of every category by calling
 * Category.setMatchToEventMarkets on each entry.
 */
package com.evrerio.us.models.pick_categories

import com.evrerio.us.models.parlay.Match

data class CategoriesResponse(
    val status: Int?,
    val count: Int?,
    val message: String?,
    val data: List<Category>?
) {
    fun setMatch(match: Match) {
        var i: Int = 0
        // A null data list counts as size zero, so the loop then does nothing.
        var iSize: Int = this.data?.size ?: 0
        while (i < iSize) {
            this.data?.get(i)?.setMatchToEventMarkets(match)
            i++
        }
    }
}
