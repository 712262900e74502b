/*
 * Wraps a list of Notification items with a count, status, message and read and unread totals;
 * next and previous may be null.
 */
package com.evrerio.us.models.response

import java.io.Serializable

/**
 * Serializable covers the whole object only because Notification implements it too.
 */
data class NotificationsResponse(
    val next:String? =null,
                                 val previous :String? =null,
                                 val count: Int = 0,
                                 val status: Int = 0,
                                 val message: String = "",
                                 val data:  List<Notification> = emptyList(),
                                 val read_count: Int = 0,
                                 val unread_count: Int = 0)
    : Serializable {}
