/*
 * Two fixed values, POST and REPLY, that mark what kind of content something is.
 */
package com.evrerio.us.models

enum class ContentType {
    POST, REPLY
}
