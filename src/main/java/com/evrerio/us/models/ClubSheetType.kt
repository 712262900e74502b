/*
 * Lists the three kinds of sheet that ClubSheetModel's type field can hold.
 */
package com.evrerio.us.models

enum class ClubSheetType {
    PAYMENT_PROCESSING,
    TRANSACTION_PROBLEM,
    CONGRATULATIONS
}
