/*
 * Animates the pager to one fixed page, suspending the caller until the scroll animation finishes.
 */
package com.evrerio.us.ui.wallet.elements.packages

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

internal class BasicPackagesPageScroll(private val pagerState: PagerState, private val page: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
