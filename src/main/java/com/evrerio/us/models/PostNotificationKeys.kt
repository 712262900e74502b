/*
 * Post and comment notification kinds; name() returns these exact lowercase identifiers.
 */
package com.evrerio.us.models

enum class PostNotificationKeys {
    mentioned_in_post,
    mentioned_in_comment,
    added_post,
    added_comment,
    added_comment_on_post,
    added_comment_on_profile
}
