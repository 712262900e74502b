/*
 * Links top, bottom and end to the parent, leaving start free, so the element sits vertically
 * centered against the end edge.
 */
package com.evrerio.us.ui.components.customs

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Only constrain top, bottom, and end.
 */
internal object ConstrainTopBottomEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
