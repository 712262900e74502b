/*
 * Centres the title in its parent by linking start, end, top and bottom to the matching parent
 * edges.
 */
package com.evrerio.us.ui.wallet

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleConstraints : (ConstrainScope) -> Unit {

  override fun invoke(constraintReference: ConstrainScope) {
    with(constraintReference) {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    }
  }
}
