/*
 * Fetches the markets of one category and writes them back onto it. The class is itself a
 * suspending function of a coroutine scope, so a caller launches it. It gets a request object from
 * the view model, calls the expand endpoint, and then updates the category's markets, expanded and
 * loading flags.
 */
package com.evrerio.us.viewModels

import com.evrerio.us.core.context.result
import com.evrerio.us.models.pick_categories.Category
import kotlinx.coroutines.CoroutineScope

internal class PickCategoryExpansion(
    private val category: Category,
    private val viewModel: PickSelectionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The base comes from a system property or a fixed default, and the category path is
        // appended with no separator.
        val url = (System.getProperty("evrerio.api.url") ?: "https://api.staging.example/api/v2/") + category.path
        // If no request object comes back, nothing runs and isLoading keeps its value.
        val req = viewModel.doWhenOnline() ?: return
        val response = req.expandCategory(url)
        response?.let {
            it.result(
                viewModel,
                onSuccess = {
                    if (it.data.isNotEmpty()) {
                        // Only the first element's markets are used; empty data keeps the old
                        // markets but still marks the category expanded.
                        category.markets = it.data.first().markets
                        category.setMatchToEventMarkets(viewModel.match)
                    }
                    category.expanded = true
                    category.isLoading = false
                },
                onError = {
                    category.isLoading = false
                    if (it?.status == 403) {
                        viewModel.onEventStarted()
                    }
                }
            )
        }
    }
}
