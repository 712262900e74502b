/*
 * Puts the badge directly under the referenced label and at the parent's start; it captures the
 * reference, so callers rebuild it when the reference changes.
 */
package com.evrerio.us.ui.components.checkout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConfirmPicksPointsBadgeConstraints(private val refPoints: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(refPoints.bottom)
            start.linkTo(parent.start)
        }
    }
}
