/*
 * Five verification states; valueOf needs these exact capitalized spellings.
 */
package com.evrerio.us.models

enum class VerificationStatus {
    Verified, Denied, Blocked, Unverified, Pending
}
