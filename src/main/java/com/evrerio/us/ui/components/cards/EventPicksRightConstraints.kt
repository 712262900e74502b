/*
 * Mirrors EventPicksLeftConstraints: pins to the parent's top, bottom and end, vertically centred
 * at the end side.
 */
package com.evrerio.us.ui.components.cards

import androidx.constraintlayout.compose.ConstrainScope

internal object EventPicksRightConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
