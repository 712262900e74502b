/*
 * Measures the header by passing the incoming constraints, the layout direction, the inline
 * constraint set and the optimization level to the Measurer. It then reports a layout of the
 * returned width and height, and its placement step lets the Measurer place the measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class UserImageHeaderMeasurePolicy(private val contentTracker: MutableState<Unit>,
                                 private val measurer: Measurer,
                                 private val constraintSet: ConstraintSetForInlineDsl,
                                 private val optimizationLevel: Int,
                                 private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy{
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The value is not used. Reading it subscribes this measure to contentTracker, so a write
        // to that state from the content makes this measure run again.
        contentTracker.value
        val layoutDirection: LayoutDirection = layoutDirection
        measurer.performMeasure(constraints,layoutDirection, constraintSet, measurables, optimizationLevel = optimizationLevel)
            .let { (measuredWidth, measuredHeight) ->
                remeasureRequesterState.value
                // remeasureRequesterState is read just above for the same reason, so a toggle from
                // a remeasure request also makes this measure run again.
                return layout(measuredWidth, measuredHeight){
                    with(measurer) { performLayout(measurables) }
                }
            }

    }
}
