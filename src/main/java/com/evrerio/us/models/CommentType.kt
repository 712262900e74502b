/*
 * Lists three kinds of comment content; the constants are lowercase, so their names are lowercase
 * strings.
 */
package com.evrerio.us.models

enum class CommentType {
    text,
    gif,
    image
}
