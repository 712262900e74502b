package com.evrerio.us.ui.components.checkout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConfirmPicksBottomConfirmPicksBottomItemClosure2x1x1x2x1(private val refPoints: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(refPoints.bottom)
            start.linkTo(parent.start)
        }
    }
}
