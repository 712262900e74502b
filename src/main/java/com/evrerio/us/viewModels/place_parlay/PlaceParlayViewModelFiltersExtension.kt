/*
 * Extension functions on PlaceParlayViewModel that fetch filter pills, league lists and filtered
 * match events for the parlay contest, and write the results into view model state. Each fetch
 * runs in a coroutine on the main dispatcher (league events go through load(true) instead), calls
 * doWhenOnline(), and splits the response into success and failure lambdas with result().
 * getLeagues picks categorized or uncategorized loading by slug, and the league chosen there is
 * what getLeagueFilters and getConferenceFilters query. Every match fetch ends in
 * handleMatchResponse, so listFilterType must be set before it runs, because it drives both the
 * tagging and the filtering of matches.
 */
package com.evrerio.us.viewModels.place_parlay

import com.evrerio.us.core.context.result
import com.evrerio.us.models.parlay.Match
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

const val COLLEGE_FILTER_TYPE = "college"
const val LEAGUE_FILTER_TYPE = "league"
const val CONFERENCE_FILTER_TYPE = "conference"
const val FOOTBALL_FILTER_TYPE = "football"

fun PlaceParlayViewModel.getPills() {
    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        val networkService = doWhenOnline()?.apply {
            // Non-null pills are appended to whatever the sports list already holds.
            getFiltersPills(parlayId = parlayContest.id.toString())?.result(this@getPills, {
                it.data?.forEach { pill ->
                    pill?.let {
                        sports.add(it)
                    }
                }

                sportsCount = sports.size
                // The bar is hidden only when exactly one pill exists and its only_one_filter is
                // non-null. With two pills it always shows.
                hideFilterBar = sportsCount == 1 && sports.first().only_one_filter != null
            }, {
                // On failure the count still reflects the existing contents of sports.
                sportsCount = sports.size
            })
        }
    }

}

fun PlaceParlayViewModel.getLeagues(
    slug: String
) {
    if (slug == FOOTBALL_FILTER_TYPE) {
        getCategorizedLeagues(slug)
    } else {
        getUncategorizedLeagues(slug)
    }
}

fun PlaceParlayViewModel.getCategorizedLeagues(slug: String) {
    // Categorized data is cached. It is fetched once, and later calls only reopen the dialog.
    if (sportCategoryData == null) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val networkService = doWhenOnline()?.apply {
                getCategorizedFiltersLeagues(parlayId = parlayContest.id.toString(),
                    slug = slug)?.result(this@getCategorizedLeagues, {
                    // set available filters
                    it.data?.let {
                        sportCategoryData = it

                        // The dialog flag is raised inside delay, after sportCategoryData has been
                        // assigned.
                        delay {
                            showLeagueDialog = true
                        }
                    }
                }, {

                })
            }
        }
    } else {
        showLeagueDialog = true
    }
}


fun PlaceParlayViewModel.getUncategorizedLeagues(
    slug: String
) {
    // Leagues are cleared and the type switched before the request, so the dedup check below only
    // sees leagues from this slug's response.
    clearLeagues()
    listFilterType = LEAGUE_FILTER_TYPE

    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        val networkService = doWhenOnline()?.apply {
            getUncategorizedFiltersLeagues(parlayId = parlayContest.id.toString(),
                slug = slug)?.result(this@getUncategorizedLeagues, {
                var shouldShowLeagueDialog = false
                // set available filters
                for (league in it.data) {
                    // Leagues whose id is already loaded are skipped, which makes duplicate ids in
                    // the response harmless.
                    if (leaguesLoaded.any { it.id == league.id }) continue

                    leaguesLoaded.add(league)
                    shouldShowLeagueDialog = true
                }

                // Nothing changes unless at least one new league was added. For example, 3 leagues
                // open the dialog with a count of 3, while a single league is selected directly
                // and the dialog stays closed.
                if (shouldShowLeagueDialog) {
                    if (leaguesLoaded.size > 1) {
                        leaguesLoadedCount = leaguesLoaded.size

                        showLeagueDialog = true
                    } else {
                        sportSelected = slug
                        leagueSelected = leaguesLoaded.first()

                        // pre-select league
                        showLeagueDialog = false
                        leaguesLoadedCount = 1
                    }

                    // Incremented in both branches, so any successful load with new leagues
                    // changes this value.
                    scrollPillList++
                }
            }, {

            })
        }
    }
}

fun PlaceParlayViewModel.handleMatchResponse(
    data: List<Match>?
) {
    data?.forEach {
        // set filter type
        it.league.filterType = listFilterType

        addMatchToList(it)
    }

    // In league mode, matches are kept by comparing league ids as strings against leagueSelected.
    // Otherwise they are kept by the filterType tag written above.
    filteredItems = if (listFilterType == LEAGUE_FILTER_TYPE) {
        matchItems.filter { it.league.id.toString() == leagueSelected.id.toString() }.toMutableList()
    } else {
        matchItems.filter { it.league.filterType == listFilterType }.toMutableList()
    }

    // Zeroing first makes the next assignment a change of value even when the new size equals the
    // old one.
    itemsCount = 0
    itemsCount = filteredItems.size
}

fun PlaceParlayViewModel.getLeagueFilters() {
    load(true) {
        val networkService = doWhenOnline()?.apply {
            // filteredNextPage becomes an empty string when the response has no next page.
            getLeagueEvents(parlayContest.id, leagueSelected.id)?.result(this@getLeagueFilters, {
                // set available filters
                filteredNextPage = it.next ?: ""

                handleMatchResponse(it.data?.events)
            }, {
                Timber.e(it?.message())
            })
        }
    }
}

fun PlaceParlayViewModel.getConferenceFilters() {
    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        val networkService = doWhenOnline()?.apply {
            getSportConference(parlayContest.id, leagueSelected.id.toString())?.result(this@getConferenceFilters, {
                // set available filters
                filteredNextPage = it.next ?: ""
                handleMatchResponse(it.data?.events)
            }, {
                Timber.e(it?.message())
            })
        }
    }
}

fun PlaceParlayViewModel.getLeagueCategory(
    filterType: String?
) {
    // A null filterType does nothing, and listFilterType keeps its previous value.
    filterType?.let {
        listFilterType = filterType

        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val networkService = doWhenOnline()?.apply {
                getLeagueCategory(parlayContest.id, filterType)?.result(this@getLeagueCategory, {
                    // set available filters
                    filteredNextPage = it.next ?: ""
                    handleMatchResponse(it.data?.events)
                }, {
                    Timber.e(it?.message())
                })
            }
        }
    }
}

fun PlaceParlayViewModel.getAllFootball(
    filterType: String?
) {
    filterType?.let {
        listFilterType = filterType

        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val networkService = doWhenOnline()?.apply {
                getSportLeague(parlayContest.id, filterType)?.result(this@getAllFootball, {
                    // set available filters
                    filteredNextPage = it.next ?: ""
                    handleMatchResponse(it.data?.events)
                }, {
                    Timber.e(it?.message())
                })
            }
        }
    }
}

/**
 * One row is counted for a top-level all_filter, one per category header, one per category
 * all_filter, and one per filter. The sum is multiplied by 40. For example, a top-level all_filter
 * plus two categories, one with an all_filter and 3 filters and one with 2 filters, gives
 * 1+2+1+3+2 = 9, which returns 360. With no category data the result is 0.
 */
fun PlaceParlayViewModel.getColumnSize(): Int {
    var amount = 0
    sportCategoryData?.let {
        if (it.all_filter != null) {
            amount++
        }

        it.categories?.let { categories ->
            // one row per category header
            amount += categories.size

            categories.forEach {
                if (it.all_filter != null) {
                    amount++
                }

                amount += it.filters?.size ?: 0
            }
        }
    }

    return amount * 40
}
