/*
 * Holds a page of replies with a total count and links to the neighbouring pages.
 */
package com.evrerio.us.models.response

data class PostcommentSet(
    var count: Int,
    var listCount:Int=0,
    val next: String,
    val previous: Any,
    var data: List<Reply>?
)
