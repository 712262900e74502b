/*
 * Wraps a Material 3 sheet state as a suspending function of a coroutine scope, so a caller can
 * launch it to hide that sheet.
 */
package com.evrerio.us.ui.components.notification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// 在協程中關閉 BottomSheet 的區塊
@OptIn(ExperimentalMaterial3Api::class)
internal class HideNotificationSheetBlock(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends whichever coroutine invokes it until the hide finishes or that coroutine is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 觸發關閉動畫，並等待其完成
        sheetState.hide()
    }
}
