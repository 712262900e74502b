/*
 * Measure policy that hands the children to a constraint Measurer. measure runs performMeasure
 * with the fixed constraint set and optimization level, reports the resulting size, and defers
 * placement to ConfirmPicksBottomPlacement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.evrerio.us.ui.components.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConfirmPicksBottomMeasurePolicy(
  private val contentTracker: MutableState<*>,
  private val measurer: Measurer,
  private val constraintSet: ConstraintSetForInlineDsl,
  private val optimizationLevel: Int,
  private val remeasureRequesterState: MutableState<Boolean>) : MeasurePolicy {
  // Both states are read so that a change to either triggers a new measure pass
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
      contentTracker.value.run {
    // width and height resolve to the size that performMeasure returns; the inner run over the
    // Boolean state adds a read but no receiver with those names.
    measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel).run {
      remeasureRequesterState.value.run {
        layout(width, height, placementBlock = ConfirmPicksBottomPlacement(measurer, measurables))
      }
    }
  }
}
