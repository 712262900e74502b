/*
 * Has the same fields as PropBetBody minus challenged_user, also named for direct serialization.
 */
package com.evrerio.us.models

data class QuickCreateBody(
val bet_amount: Int,
val bet_option_id: Int
)
