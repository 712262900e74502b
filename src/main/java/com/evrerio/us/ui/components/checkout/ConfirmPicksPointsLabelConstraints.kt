/*
 * Pins the points label to the parent's top-start corner; it holds no state, so a single object is
 * shared.
 */
package com.evrerio.us.ui.components.checkout

import androidx.constraintlayout.compose.ConstrainScope

internal object ConfirmPicksPointsLabelConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
