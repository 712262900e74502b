/*
 * Centres the preview image in its parent by linking each of its edges to the matching parent
 * edge, with no margins.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.constraintlayout.compose.ConstrainScope

internal object MediaPreviewImageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
