/*
 * Pins every edge of the constrained element to the parent, so it spans and centers within the
 * whole parent.
 */
package com.evrerio.us.ui.components.customs

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrain all sides to the parent.
 */
internal object ConstrainAllToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
