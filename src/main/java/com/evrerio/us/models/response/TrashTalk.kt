/*
 * Holds one text entry with its numeric id and sport number.
 */
package com.evrerio.us.models.response

data class TrashTalk(
        val id: Int,
        val sport: Int,
        val text: String
)
