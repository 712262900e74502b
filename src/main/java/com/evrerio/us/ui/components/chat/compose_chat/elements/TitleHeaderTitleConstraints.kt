/*
 * Centres the title in the parent on both axes by linking each edge to the parent's matching edge;
 * no explicit width or height is set.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleHeaderTitleConstraints
            : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        with(receiver = p1) {
            this.start.linkTo(parent.start)
            this.end.linkTo(parent.end)
            this.top.linkTo(parent.top)
            this.bottom.linkTo(parent.bottom)
        }
    }
}
