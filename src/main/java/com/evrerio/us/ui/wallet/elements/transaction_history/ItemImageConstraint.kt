package com.evrerio.us.ui.wallet.elements.transaction_history

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Constraints of the transaction icon in a transaction history item
val ItemImageConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    width = Dimension.value(40.dp)
    height = Dimension.value(40.dp)
}
