/*
 * Carries a block type, content type and object id, all required and non-null.
 */
package com.evrerio.us.models

import java.io.Serializable

data class ReportPostCommentBody (
        val block_type : String ,
        val content_type : String ,
        val obj_id : Int
): Serializable
