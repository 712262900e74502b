/*
 * Wraps a full-width constraint layout with 16dp padding and builds a fresh
 * ConfirmPicksBottomLayoutContent on each composition to emit the card's children into it.
 */
package com.evrerio.us.ui.components.checkout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

// Card content of ConfirmPicksBottomItem: points, picks count and the confirm button, laid out by ConfirmPicksBottomLayoutContent
internal class ConfirmPicksBottomCardContent(
    private val parlayVM: PlaceParlayViewModel,
    private val picks: Boolean,
    private val action: () -> Unit,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // Remembered so that the same state object is handed to every
        // ConfirmPicksBottomLayoutContent built here.
        val contentTracker = remember { mutableStateOf(Unit) }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // An empty onHelpersChanged is passed, so a helper change detected by the content
            // triggers nothing in this layout.
            ConfirmPicksBottomLayoutContent(
                contentTracker, this, {}, parlayVM, picks, action
            )()
        }
    }
}
