/*
 * Places the back arrow 25 dp in from the parent's start edge, centred vertically by linking both
 * its top and bottom to the parent.
 */
package com.evrerio.us.ui.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ArrowBackConstraints : (ConstrainScope) -> Unit {

  override fun invoke(constraintReference: ConstrainScope) {
    with(constraintReference) {
      start.linkTo(parent.start, margin = 25.dp)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    }
  }
}
