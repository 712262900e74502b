/*
 * Constrains the back row to sit 16dp from the parent's start, vertically centred, with a fixed
 * 20dp by 20dp size.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TitleHeaderStartConstraints
    : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        with(receiver = p1) {
            this.start.linkTo(parent.start, margin = 16.dp)
            // Linking both top and bottom to the parent centres the element vertically.
            this.top.linkTo(parent.top)
            this.bottom.linkTo(parent.bottom)
            this.width = Dimension.value(20.dp)
            this.height = Dimension.value(20.dp)
        }
    }
}
