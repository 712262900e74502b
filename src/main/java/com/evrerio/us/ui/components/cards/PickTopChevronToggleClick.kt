/*
 * Click handler that flips the holder's expanded flag, which opens or collapses the pick card
 * body.
 */
package com.evrerio.us.ui.components.cards

import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

internal class PickTopChevronToggleClick(
    private val holder: PickCardItemViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.expanded = !holder.expanded
    }
}
