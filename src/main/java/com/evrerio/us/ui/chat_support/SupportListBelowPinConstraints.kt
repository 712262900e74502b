/*
 * Places the list under the pinned message: it spans the parent horizontally, its top sits on the
 * pin's bottom and its bottom on the parent's bottom. SupportPinMessageConstraints links back, so
 * the two form a vertical chain.
 */
package com.evrerio.us.ui.chat_support

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SupportListBelowPinConstraints(private val pinMessage: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(this.parent.start)
            end.linkTo(this.parent.end)
            top.linkTo(pinMessage.bottom)
            bottom.linkTo(this.parent.bottom)
        }
    }

}
