/*
 * Suspending block that animates the given Material 3 sheet to hidden and returns once hide
 * completes. It ignores the scope it is handed.
 */
package com.evrerio.us.ui.components.chat.compose_chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetOnCancel(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
