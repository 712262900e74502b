/*
 * Links all four sides of the element to the matching parent edges, centering it in both
 * directions.
 */
package com.evrerio.us.ui.chat_support

import androidx.constraintlayout.compose.ConstrainScope

internal object SupportListConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(this.parent.start)
            end.linkTo(this.parent.end)
            top.linkTo(this.parent.top)
            bottom.linkTo(this.parent.bottom)
        }
    }

}
