/*
 * Holds one comment with its author's name and image, plus nested replies of the same type.
 */
package com.evrerio.us.models

data class Comments(
    val id: Int,
    val user_id: Int?,
    val bet_id: Int,
    val contest_pool_id: Int,
    val content_id: Int,
    val comment: String,
    val comment_type: String,
    val crd: String,
    val user_image: String?,
    val user_name: String?,
    var replies: List<Comments>?,

    )
