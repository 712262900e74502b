/*
 * Places the close icon as a 35dp square 16dp from the start; in the 70dp bar, the 10dp top link
 * and the bottom link centre it 22.5dp down.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val FullImageConstrainAs: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 16.dp)
    top.linkTo(parent.top, 10.dp)
    bottom.linkTo(parent.bottom)
    width = Dimension.value(35.dp)
    height = Dimension.value(35.dp)
}
