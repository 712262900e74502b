/*
 * Lists transaction history items in a lazy column and inserts a WeekSeparator before any item
 * whose showHeader flag is set.
 */
package com.evrerio.us.ui.wallet.elements.transaction_history

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evrerio.us.core.utils.transactionDate
import com.evrerio.us.models.TransactionHistoryData
import com.evrerio.us.ui.components.WeekSeparator

@Composable
fun TransactionHistory(listHistory: List<TransactionHistoryData>) {

    LazyColumn(
        contentPadding = PaddingValues(
            bottom = 350.dp
        ),
    ) {
        items(listHistory) { item ->
            if (item.showHeader){
                // A null date becomes an empty string before transactionDate is applied for the
                // header title.
                WeekSeparator(title = (item.date?:"").transactionDate())
            }
            ItemTransactionHistory(transaction = item)
        }
    }

}
