/*
 * Measures the row's children through a ConstraintLayout Measurer and hands placement to
 * ItemTransactionHistoryPlacement. Reading contentTracker and remeasureRequesterState inside
 * measure subscribes this pass to both states, so a write to either makes Compose measure again.
 * performMeasure must run before the placement block, which lays out from its results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.wallet.elements.transaction_history

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ItemTransactionHistoryConstraintPolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel)
        // Read after performMeasure only to subscribe to the state; the value itself is discarded.
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height, placementBlock = ItemTransactionHistoryPlacement(measurer, measurables))
    }
}
