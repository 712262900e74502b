/*
 * Flow collector that calls loadMore on each true emission and skips false ones, the same rule as
 * BottomReachedCollector.
 */
package com.evrerio.us.ui.components.chat.compose_chat.elements

import kotlinx.coroutines.flow.FlowCollector

internal class TopReachedCollector(
    private val loadMore: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            loadMore()
        }
    }
}
