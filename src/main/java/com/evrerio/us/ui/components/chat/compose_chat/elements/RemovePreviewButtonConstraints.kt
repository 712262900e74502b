/*
 * Start and end are both linked to the image's end edge, which centres the button horizontally on
 * that edge. Its top sits 11 dp above the image's top, so the button overlaps the image corner.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RemovePreviewButtonConstraints(private val image: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(image.end)
        scope.end.linkTo(image.end)
        scope.top.linkTo(image.top, margin = (-11).dp)
    }
}
