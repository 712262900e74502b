package com.evrerio.us.ui.components.cards

import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

internal class PickCardPickTopClosure1x1x2x1(
    private val action: (() -> Unit)?,
    private val holder: PickCardItemViewHolder
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
        holder.expanded = !holder.expanded
    }
}
