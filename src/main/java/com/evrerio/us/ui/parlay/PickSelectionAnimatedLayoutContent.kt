/*
 * Supplies the body of the pick selection constraint layout: a list column pinned to the top and a
 * lower toast panel pinned to the bottom. Each composition writes the content tracker and rebuilds
 * the layout refs from a reset scope. A side effect then snapshots the resulting constraints. The
 * first snapshot fills both the start and end states, and every later one goes into the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.parlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.evrerio.us.ui.components.sheets.ErrorToast
import com.evrerio.us.viewModels.PickSelectionViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import kotlinx.coroutines.channels.Channel

class PickSelectionAnimatedLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val pickSelectionVM: PickSelectionViewModel,
    private val parlayVM: PlaceParlayViewModel
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker forces a remeasure each time the content recomposes
        contentTracker.value = Unit
        // The source is marked as content only while it is still Unknown. Any value already set is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before createRef so each recomposition numbers refs from the start
        // again. This way the two columns get the same ids as on the previous pass.
        scope.reset()
        val contentScope: ConstraintLayoutScope = scope
        with(contentScope) {
            val ref = createRef()
            val ref2 = createRef()

            Column(
                modifier = Modifier.constrainAs(
                    ref,
                    remember { PickSelectionListConstraints }
                ),
                verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // The header is drawn only while headerReload is true. The list itself is always
                // drawn.
                if (pickSelectionVM.headerReload)
                {
                    PicksListHeader(pickSelectionVM.match)
                }
                PicksList(pickSelectionVM)
            }

            Column(
                modifier = Modifier.constrainAs(
                    ref2,
                    remember { PickSelectionLowPanelConstraints }
                )
            ) {
                // The error toast takes precedence over the started-event toast. Once it is
                // dismissed, showErrorDialog is false. If showStartedEventDialog is set, that
                // toast then shows in its place with the same errorDialogText.
                if (parlayVM.showErrorDialog) {
                    val errorDialogText = parlayVM.errorDialogText
                    // Remembered per parlayVM, so the dismiss callback is not rebuilt on each
                    // recomposition.
                    val onDismiss = remember(parlayVM) {
                        PickSelectionErrorToastClose(parlayVM)
                    }
                    ErrorToast(errorDialogText, true) { onDismiss() }
                    Spacer(modifier = Modifier.height(10.dp))
                } else if (parlayVM.showStartedEventDialog) {
                    val errorDialogText = parlayVM.errorDialogText
                    ErrorToast(
                        errorDialogText,
                        true,
                        false,
                        remember { StartedEventToastNoOpClose }
                    )
                    // Each branch adds 10 dp below its toast. When neither flag is set, the panel
                    // stays empty.
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
        // SideEffect runs after each successful composition, so the snapshot sees the constraints
        // built above. The sender is remembered per scope and channel.
        SideEffect(
            remember(scope, channel) {
                PickSelectionConstraintSetSender(
                    scope,
                    start,
                    end,
                    channel
                )
            }
        )
    }
}
