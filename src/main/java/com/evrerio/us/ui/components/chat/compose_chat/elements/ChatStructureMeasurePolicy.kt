/*
 * The state reads inside measure register this layout as a reader of both states, so writing
 * either one forces a new measure pass. The order matters: measure with the Measurer first, then
 * report its size, then place the children in the layout block. The file suppressions let the code
 * reach internal ConstraintLayout types such as Measurer and ConstraintSetForInlineDsl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy of the ChatStructure ConstraintLayout: measures the children through the
 * [Measurer] and places them with it.
 */
class ChatStructureMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Read only so that a change of the state triggers a remeasure.
        contentTracker.value
        val measureResult = with(measurer) {
            // The sizes and positions that performLayout needs later are computed here.
            // optimizationLevel is passed straight through to the solver.
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
        }

        // This read comes after measuring, so toggling remeasureRequesterState asks for a new pass
        // even when the constraints and children are unchanged.
        remeasureRequesterState.value

        // The reported size is the measurer's result, not the largest size the incoming
        // constraints allow.
        return layout(measureResult.width, measureResult.height) {
            with(measurer) { performLayout(measurables) }
        }
    }
}
