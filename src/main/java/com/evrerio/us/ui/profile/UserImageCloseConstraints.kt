/*
 * Constraint block that puts a 35 dp square 16 dp in from the parent's start edge, centred
 * vertically by linking both top and bottom to the parent.
 */
package com.evrerio.us.ui.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object UserImageCloseConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.value(35.dp)
        constrainAs.height = Dimension.value(35.dp)
    }
}
