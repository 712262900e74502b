/*
 * Carries spread points and up to five map image references for an esports event, and is
 * Serializable so it can be passed as a serialized object.
 */
package com.evrerio.us.models.esports

import java.io.Serializable

data class ESports(
    var spread_points: Double?,
    val map_list: String? = null,
    var map_one_image: String? = null,
    var map_two_image: String? = null,
    var map_three_image: String? = null,
    var map_four_image: String? = null,
    var map_five_image: String? = null,
    var live_spread_points: Double? = null,
    var settled_spread_points: Double? = null
) : Serializable {
    /**
     * Collects only the non-null map images in fixed order from one to five, skipping gaps; for
     * example, with only one and three set it returns a two-item list, as a read-only copy.
     */
    fun getMapsArray(): List<String> {
        val mapsArray: MutableList<String> = ArrayList()
        map_one_image?.let { mapsArray.add(it) }
        map_two_image?.let { mapsArray.add(it) }
        map_three_image?.let { mapsArray.add(it) }
        map_four_image?.let { mapsArray.add(it) }
        map_five_image?.let { mapsArray.add(it) }
        return mapsArray.toList()
    }

    override fun toString(): String {
        return "ESports(spread_points=$spread_points, map_list=$map_list, map_one_image=$map_one_image, map_two_image=$map_two_image, map_three_image=$map_three_image, map_four_image=$map_four_image, map_five_image=$map_five_image, live_spread_points=$live_spread_points, settled_spread_points=$settled_spread_points"
    }
}
