/*
 * A suspending function value that ignores its scope argument; the view-model flags are cleared
 * only once the sheet's hide animation has finished.
 */
package com.evrerio.us.ui.components.cards.bottomplaceparlay

import androidx.compose.material3.SheetState

import com.evrerio.us.viewModels.CreateParlayViewModel

import kotlinx.coroutines.CoroutineScope

// Hides the sheet, then closes the created and limit-reached dialogs.
internal class HideParlayCreatedSheetAndCloseDialogs(
    private val sheetState: SheetState,
    private val createVM: CreateParlayViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A cancelled hide throws, which leaves both flags set.
        sheetState.hide()
        createVM.showCreatedDialog = false
        createVM.showLimitReachedDialog = false
    }
}
