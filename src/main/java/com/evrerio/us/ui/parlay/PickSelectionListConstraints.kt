/*
 * Pins the picks list to the parent's top, start and end edges, leaving its bottom unconstrained.
 */
package com.evrerio.us.ui.parlay

import androidx.constraintlayout.compose.ConstrainScope

internal object PickSelectionListConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
