/*
 * Two possible outcomes for an email verification: PASS or FAIL.
 */
package com.evrerio.us.models.response

enum class EmailVerificationOptions{
    PASS,
    FAIL
}
