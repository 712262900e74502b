/*
 * Three verification notice kinds; valueOf matches the names case-sensitively.
 */
package com.evrerio.us.models

enum class VerificationNotificationType {
    account_verified, account_blocked, account_denied
}
