/*
 * Pins the cents text to the parent's bottom-end corner, lifted half a dp above the bottom edge.
 */
package com.evrerio.us.ui.wallet.elements.packages.payment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object CentsConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin = .5.dp)
        }
    }
}
