/*
 * Constraint block for a title. It is linked to the parent's top and bottom so it centres
 * vertically, and it runs from the parent's start to the given image's start.
 */
package com.evrerio.us.ui.components.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PickTopTitleConstraints(
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // The image reference must belong to the same ConstraintLayout as the title.
        constrainAs.end.linkTo(image.start)
    }
}
