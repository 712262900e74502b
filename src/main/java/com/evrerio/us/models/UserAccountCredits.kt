/*
 * Two credit and debit constants; valueOf needs these exact lowercase spellings.
 */
package com.evrerio.us.models

enum class UserAccountCredits {
    admin_account_credited, admin_account_debited
}
