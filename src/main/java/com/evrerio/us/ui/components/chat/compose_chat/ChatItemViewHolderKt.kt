/*
 * Status string marking chat items that ignore like and dislike.
 */
package com.evrerio.us.ui.components.chat.compose_chat

const val DELETED: String = "Deleted"
