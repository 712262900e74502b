package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Content of the credit card bottom sheet.
internal object CreditCardSheetContent {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The sheet body is CreditCardDialogView, with the column as receiver.
        with(scope) { CreditCardDialogView() }
    }
}
