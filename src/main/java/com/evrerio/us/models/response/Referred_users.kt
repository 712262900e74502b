/*
 * One referred account's profile fields, plus a flag for each referral bonus received.
 */
package com.evrerio.us.models.response

data class Referred_users(
    val referred_user: Int,
    val username: String,
    val image: String,
    val full_name: String,
    val signup_bonus_received: Boolean,
    val deposit_bonus_received: Boolean,
)
