/*
 * Has the same three fields as ReportPostCommentBody, but each may be null and it is not
 * Serializable.
 */
package com.evrerio.us.models

data class ReportSpamBody (
        val block_type : String?,
        val content_type : String?,
        val obj_id : Int?
)
