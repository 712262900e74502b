package com.evrerio.us.ui.components.cards.bottomplaceparlay

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

// Hides the sheet, then runs the dismiss callback if there is one.
internal class HideParlayCreatedSheetAndDismiss(
    private val sheetState: SheetState,
    private val onDismiss: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        // onDismiss runs only after hide() returns. Cancellation during the animation skips it.
        onDismiss?.invoke()
    }
}
