/*
 * Composable used as animated-visibility content that covers its whole container with the default
 * bottom sheet scrim colour and turns taps into a partial expand of the view model's sheet.
 */
package com.evrerio.us.ui.components.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.evrerio.us.ui.components.utils.click
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrim over the content; tapping it collapses the sheet back to its partial height
internal class PlaceParlaySheetScrim(
    private val scope: CoroutineScope,
    private val parlayVM: PlaceParlayViewModel,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // zIndex 1 draws the scrim above siblings left at the default zIndex of 0.
        Box(modifier = Modifier
            .fillMaxSize()
            .zIndex(1f)
            .background(BottomSheetDefaults.ScrimColor)
            .click {
                // partialExpand suspends, so it is launched on the given scope rather than called
                // from the click handler.
                scope.launch { parlayVM.scaffoldState.bottomSheetState.partialExpand() }
            })
    }
}
