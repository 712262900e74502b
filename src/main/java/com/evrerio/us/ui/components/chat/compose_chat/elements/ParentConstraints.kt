/*
 * Constrain lambda that links an element's start, end, top and bottom to the parent's matching
 * edges, which centers it in the parent under default bias.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentConstraints : (ConstrainScope) -> Unit{
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
    }

}
