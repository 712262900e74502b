/*
 * Enumerates four deposit states: success, failure, pending and cancellation.
 */
package com.evrerio.us.models

enum class DepositType {
    deposit_success,
    deposit_failed,
    deposit_pending,
    deposit_cancelled
}
