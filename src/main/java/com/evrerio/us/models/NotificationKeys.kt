/*
 * Snake_case constants naming notification payload keys, such as bet_id and post_id.
 */
package com.evrerio.us.models

enum class NotificationKeys{
    extra_kwargs,
    notification_type,
    bet_id,
    comment_id,
    post_id
}
