/*
 * Loads the contest's parlay requirements once online, turns them into displayable rule strings,
 * and appends their events to the match list. getParlayRequirements launches the request on the
 * main dispatcher and, in the success callback, passes the requirements to getRules. getRules
 * fills parlayRules only while it is empty, then stores the requirements and the visibility flag.
 */
package com.evrerio.us.viewModels.place_parlay

import com.evrerio.us.core.R
import com.evrerio.us.core.context.result
import com.evrerio.us.core.utils.formatAsMoneyWithoutSign
import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.models.parlay.Requirements

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun PlaceParlayViewModel.getParlayRequirements() {
    // Read before launching, so the scroll position is the one at call time.
    val visibleItemIndex = lazyListState.value.firstVisibleItemIndex

    val parentJob = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + parentJob)

    scope.launch {
        // Await network call
        val service = doWhenOnline() ?: return@launch
        val response = service.getRequirements(parlayContest.id)

        response?.let {
            it.result(this@getParlayRequirements, { requirementsResponse ->
                requirementsResponse.data?.requirements?.let { reqs -> getRules(reqs) }
                requirementsResponse.data?.events?.forEach { event -> addMatchToList(event) }

                // Only the first cursor is kept, and a null next becomes an empty string.
                if (nextPage == "") nextPage = requirementsResponse.next ?: ""
                filteredItems = matchItems
                itemsCount = 0
                itemsCount = filteredItems.size
                // For example, if the list was scrolled to index 30 with 20 items,
                // loadNextPage(true, 30) fetches more so the position can be restored.
                if (visibleItemIndex > itemsCount) loadNextPage(true, visibleItemIndex)
            })
        }
    }
}

fun PlaceParlayViewModel.getRules(reqs: Requirements) {
    // Rules are built only once, so repeated calls add no duplicates.
    if (parlayRules.isEmpty()) {
        if (reqs.require_player == true) parlayRules.add(
            context?.resources?.getString(R.string.req_individual_player) ?: ""
        )
        if (reqs.require_multiple_events == true) parlayRules.add(
            context?.resources?.getString(
                R.string.req_different_events
            ) ?: ""
        )
        // Negative minimums are shown as 0.0.
        reqs.points_min?.let {
            parlayRules.add(
                context?.resources?.getString(
                    R.string.req_min_points,
                    if (it.toDouble() >= 0.0) it.toPoints() else "0.0"
                )
                    ?: ""
            )
        }
        reqs.picks_min?.let {
            parlayRules.add(
                context?.resources?.getString(
                    R.string.req_min_picks,
                    formatAsMoneyWithoutSign(it)
                )
                    ?: ""
            )
        }
        reqs.picks_max?.let {
            parlayRules.add(
                context?.resources?.getString(
                    R.string.req_max_picks,
                    formatAsMoneyWithoutSign(it)
                )
                    ?: ""
            )
        }
    }
    requirements = reqs
    // True when any rule was added, even an empty string from a null context.
    showParlayRequeriments = parlayRules.isNotEmpty() == true
}
