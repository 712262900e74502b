/*
 * Puts the prize text's end against the cents text's start and links top and bottom to the parent,
 * centering it vertically.
 */
package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PrizeConstraint(
    private val cents: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(cents.start)
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
        }
    }
}
