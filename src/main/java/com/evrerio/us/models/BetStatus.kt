/*
 * Fixed bet states; valueOf is case-sensitive, so "challenge" must stay lowercase.
 */
package com.evrerio.us.models

enum class BetStatus {
    All,
    Open,
    Locked,
    Active,
    Settled,
    Pending,
    challenge,
    Expired,
    Cancelled,
    Declined,
    Archived
}
