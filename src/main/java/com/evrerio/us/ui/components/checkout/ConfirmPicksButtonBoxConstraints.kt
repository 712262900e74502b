/*
 * Pins the button box to the parent's top-end corner; it holds no state, so one shared object
 * serves every pass.
 */
package com.evrerio.us.ui.components.checkout

import androidx.constraintlayout.compose.ConstrainScope

internal object ConfirmPicksButtonBoxConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
