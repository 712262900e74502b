/*
 * Measures the header's children through the ConstraintLayout Measurer and reports the solved
 * size. The measure block reads contentTracker and remeasureRequesterState, so a write to either
 * that the state counts as a change schedules a new measure. Placement is deferred to
 * TitleHeaderPlacement, which reuses the same measurer and measurable list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class TitleHeaderMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>,
) : MeasurePolicy {

    override fun MeasureScope.measure(p1: List<Measurable>, p2: Constraints) = let {
        contentTracker.value // reads
        // Solves the constraint set against the incoming constraints and layout direction, then
        // measures p1; the returned width and height become this layout's size.
        val layoutResult = measurer.performMeasure(
            p2,
            layoutDirection,
            constraintSet,
            p1,
            optimizationLevel
        )

        remeasureRequesterState.value // reads

        layout(layoutResult.width, layoutResult.height, placementBlock = TitleHeaderPlacement(measurer, p1))
    }
}
