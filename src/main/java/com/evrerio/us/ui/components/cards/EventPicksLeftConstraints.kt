/*
 * Pins a composable to the parent's top, bottom and start edges, centring it vertically at the
 * start side.
 */
package com.evrerio.us.ui.components.cards

import androidx.constraintlayout.compose.ConstrainScope

internal object EventPicksLeftConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
