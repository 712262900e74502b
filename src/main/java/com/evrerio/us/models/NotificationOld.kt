/*
 * Serializable notification record holding ids of the sender, the recipient and any linked bet,
 * comment, post, contest or parlay.
 */
package com.evrerio.us.models

import java.io.Serializable

data class NotificationOld(
    val id: Int,
    var bet_id: Int,
    val comment_id: Int,
    val crd: String,
    val from_user_id: Int,
    val image: String,
    val is_read: Boolean,
    val message: String,
    val notification_type: String,
    val status: String,
    var to_user_id: Int,
    val profile_owner: Int,
    val post: Int,
    val upd: Long,
    val post_comment: Int,
    var contest_pool_id: Int?,
    val contest_pool_entry_id: Int?,
    var content_id: Int?,
    val parlay: Int?,

    var destination: String?,
    var user_id: String?,
    ): Serializable {
    /**
     * A body property, so equals, hashCode, copy and toString ignore it, and it starts false.
     */
    var popupAction=false
}
