/*
 * Its snake_case property names serialize directly as JSON keys without SerializedName.
 */
package com.evrerio.us.models

data class PropBetBody(
    val bet_amount: Int,
    val bet_option_id: Int,
    val challenged_user: Int
)
