/*
 * Constraint block that pins a chevron to the parent's top, end and bottom, which centres it
 * vertically at the trailing edge.
 */
package com.evrerio.us.ui.components.cards

import androidx.constraintlayout.compose.ConstrainScope

internal object PickTopChevronConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
