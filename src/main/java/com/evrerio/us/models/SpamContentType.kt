/*
 * Lists four content kinds: profile, comment, post and reply.
 */
package com.evrerio.us.models

enum class SpamContentType {
    PROFILE,
    COMMENT,
    POST,
    REPLY
}
