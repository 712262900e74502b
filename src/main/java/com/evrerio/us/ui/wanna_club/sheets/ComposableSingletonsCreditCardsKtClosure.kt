package com.evrerio.us.ui.wanna_club.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Content of the credit card bottom sheet.
internal object ComposableSingletonsCreditCardsKtClosure : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        CreditCardDialogView()
    }
}
