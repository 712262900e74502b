package com.evrerio.us.ui.components.checkout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class ConfirmPicksBottomConfirmPicksBottomItemInvokeInlinedConstraintLayoutClosure2x1x4(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.setDesignInfoProvider(measurer)
  }
}
