/*
 * Pins the lower panel to the parent's bottom, start and end edges, leaving its top unconstrained
 * so it sits against the bottom.
 */
package com.evrerio.us.ui.parlay

import androidx.constraintlayout.compose.ConstrainScope

internal object PickSelectionLowPanelConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
