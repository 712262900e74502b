package com.evrerio.us.ui.components.cards

import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

internal class PickCardPickTopClosure1x1x5x1x1x1(
    private val holder: PickCardItemViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.expanded = !holder.expanded
    }
}
