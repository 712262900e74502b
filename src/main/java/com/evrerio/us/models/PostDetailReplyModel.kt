/*
 * A plain pair of non-null name and title strings.
 */
package com.evrerio.us.models

data class PostDetailReplyModel(
    val name: String,
    val title: String
)
