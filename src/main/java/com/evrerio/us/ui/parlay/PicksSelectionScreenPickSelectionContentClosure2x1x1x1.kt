package com.evrerio.us.ui.parlay

import androidx.constraintlayout.compose.ConstrainScope

internal object PicksSelectionScreenPickSelectionContentClosure2x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
