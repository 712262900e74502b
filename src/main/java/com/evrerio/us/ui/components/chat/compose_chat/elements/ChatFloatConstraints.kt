/*
 * Places the child 36 dp below the parent's top. It is centred horizontally between the parent's
 * start and a point 9 dp in from the parent's end.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ChatFloatConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 9.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 36.dp)
    }
}
