package com.evrerio.us.ui.contest

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list back to its first item.
 */
internal class ScrollWannabeesToTopBlock(
    private val lazyColumnListState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 at offset 0 lands exactly at the top. It jumps there without animating.
        lazyColumnListState.scrollToItem(0, 0)
    }
}
