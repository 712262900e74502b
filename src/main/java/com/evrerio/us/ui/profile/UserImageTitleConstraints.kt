/*
 * Constraint block that centres an element in its parent by linking all four edges to the matching
 * parent edges, with no margins or size.
 */
package com.evrerio.us.ui.profile

import androidx.constraintlayout.compose.ConstrainScope

internal object UserImageTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
