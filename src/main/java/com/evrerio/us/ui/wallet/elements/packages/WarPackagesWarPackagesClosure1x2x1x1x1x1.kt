package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Animates the pager to the selected page.
internal class WarPackagesWarPackagesClosure1x2x1x1x1x1(
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend operator fun invoke(p1: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
