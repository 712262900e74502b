/*
 * Five withdrawal outcome constants; valueOf needs these exact lowercase names.
 */
package com.evrerio.us.models

enum class WithdrawType {
    withdraw_success, withdraw_failed,
    withdraw_submitted, withdraw_pending,
    withdraw_cancelled
}
