/*
 * Holds the reaction and vote constants; setUpBuzz resets each buzz's buzzLike to NOT_CHECKED.
 */
package com.evrerio.us.ui.buzz.model_holder

const val LIKE: Int = 0
const val UNLIKE: Int = 1
const val UPVOTE: String = "Upvote"
const val DOWNVOTE: String = "Downvote"
const val NOT_CHECKED = -1
