/*
 * Keeps the child centred between the parent's start and end edges and on its bottom edge, with an
 * explicit zero bottom margin. These are the same links as AddCommentBoxConstraints.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object AddCommentParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 0.dp)
    }
}
