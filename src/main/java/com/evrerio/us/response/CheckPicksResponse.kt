/*
 * Each field has a default, so missing values give zeros, empty text and a default PicksData.
 */
package com.evrerio.us.response

data class CheckPicksResponse(
    val next: Any? = null,
    val previous: Any? = null,
    val count: Int = 0,
    val status: Int = 0,
    val message: String = "",
    val data: PicksData = PicksData()
)
