/*
 * Holds one notification record as a value type. Every field has a default, so an instance can be
 * built with no arguments, and Serializable lets Java object serialization write it.
 */
package com.evrerio.us.models.response

import java.io.Serializable

/**
 * Vars such as is_read feed the generated equals and hashCode, so changing one breaks lookup of an
 * instance already kept in a hash set or map.
 */
data class Notification(
    val id: Int = 0,
    var bet_id: Any? = null,
    var contest_pool_id: Any? = null,
    val contest_pool_entry_id: Any? = null,
    var contest_parlay_id: String? = null,
    var contest_parlay_entry_id: String? = null,
    var content_id: String? = null,
    val team_id: Any? = null,
    var to_user_id: String = "0",
    var from_user_id: Any? = null,
    val status: String = "",
    val crd: String = "",
    val upd: String? = "",
    var notification_type: String = "",
    var is_read: Boolean = false,
    val comment_id: Any? = null,
    val message: String = "",
    var image: String = "",
    var post: String? = "0",
    val post_comment: Any? = null,
    val profile_owner: Int? = null,
    val url: String? = null,
    var destination: String? = null,
    var user_id : Int? = null
) : Serializable {}
