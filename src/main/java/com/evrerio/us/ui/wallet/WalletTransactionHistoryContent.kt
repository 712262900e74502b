/*
 * Composable wrapper holding a transaction list; invoking it renders TransactionHistory with that
 * list, so the content can be captured now and run later.
 */
package com.evrerio.us.ui.wallet

import androidx.compose.runtime.Composable
import com.evrerio.us.models.TransactionHistoryData
import com.evrerio.us.ui.wallet.elements.transaction_history.TransactionHistory

internal class WalletTransactionHistoryContent(
  private val transactionList: List<TransactionHistoryData>
) {

  @Composable
  operator fun invoke() {
    TransactionHistory(listHistory = transactionList)
  }
}
