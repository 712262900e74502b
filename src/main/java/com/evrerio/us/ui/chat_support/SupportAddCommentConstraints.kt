/*
 * Constrains an element to the parent's bottom edge with no margin, centered between the parent's
 * start and end, with its top left free.
 */
package com.evrerio.us.ui.chat_support

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SupportAddCommentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(this.parent.start)
            end.linkTo(this.parent.end)
            bottom.linkTo(this.parent.bottom, margin = 0.dp)
        }
    }

}
