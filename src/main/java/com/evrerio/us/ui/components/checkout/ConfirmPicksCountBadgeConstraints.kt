/*
 * Puts the count badge's top on the referenced button's top and its start 10dp before the button's
 * start, so the badge overhangs the button's leading edge by 10dp.
 */
package com.evrerio.us.ui.components.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConfirmPicksCountBadgeConstraints(private val refConfirmPicksBtn: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(refConfirmPicksBtn.top)
            start.linkTo(refConfirmPicksBtn.start, margin = (-10).dp)
        }
    }
}
