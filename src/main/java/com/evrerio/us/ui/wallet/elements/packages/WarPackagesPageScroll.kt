/*
 * Suspends while the held PagerState animates to the page index fixed at construction, returning
 * when the animation ends.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Animates the pager to the selected page.
internal class WarPackagesPageScroll(
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
