package com.evrerio.us.ui.components.chat.compose_chat.elements

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

// Maps an item index to the span of the item at that position.
class GifItemSpanProvider(
    private val span: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> StaggeredGridItemSpan {
    /**
     * The span lambda must return a StaggeredGridItemSpan for every item, or this cast throws
     * ClassCastException.
     */
    override fun invoke(index: Int): StaggeredGridItemSpan = span(items[index]) as StaggeredGridItemSpan
}
