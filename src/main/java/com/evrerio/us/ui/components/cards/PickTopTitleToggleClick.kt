/*
 * Click handler that first runs the optional extra action, skipped when null, and then flips the
 * holder's expanded flag.
 */
package com.evrerio.us.ui.components.cards

import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder

internal class PickTopTitleToggleClick(
    private val action: (() -> Unit)?,
    private val holder: PickCardItemViewHolder
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
        holder.expanded = !holder.expanded
    }
}
