package com.evrerio.us.ui.components.cards

import androidx.constraintlayout.compose.ConstrainScope

internal object EventCardEventPicksBottomClosure1x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
        }
    }
}
