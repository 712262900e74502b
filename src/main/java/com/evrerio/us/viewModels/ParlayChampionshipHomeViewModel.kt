/*
 * Holds the Compose state for a filterable list of parlay contests and loads that list from the
 * API. applyFilters turns the integer filter choices into query values, clears the list and starts
 * a request. A counter captured before each request lets late responses from older filter choices
 * be dropped. Successful results are de-duplicated by id, and settled contests are flagged for a
 * week header. getPillText maps the same choices to string resources, and
 * pullRefreshStateInitialized guards the lateinit refresh state.
 */
package com.evrerio.us.viewModels

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.response.ParlayContest
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ParlayChampionshipHomeViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) :
    WannaAbstractViewModel(api, prefs, eventBus) {

    @OptIn(ExperimentalMaterialApi::class)
    lateinit var pullRefreshState: PullRefreshState
    var showEmptyState by mutableStateOf(false)
    val parlayContest = mutableStateListOf<ParlayContest>() // observed: a new filter's contests show even when their count is unchanged
    /**
     * Reset to zero when each load starts and set to the list size after a successful response, so
     * a nonzero value tells a launchedEffect call that data is already present.
     */
    var itemsLoaded by mutableIntStateOf(0)
    //Filter Vars
    var entryFeeItem by mutableIntStateOf(0) //0 is ALL, 1 is PAID, 2 is FREE
    var statusItem by mutableIntStateOf(0)  //0 is OPEN, 1 is SETTLED
    var showFiltersDialog by mutableStateOf(false)
    var pillSelected by mutableIntStateOf(0)
    var filterAppliedKey by mutableIntStateOf(0) //Changes every time filters are applied
    val selectedSort = mutableStateOf("")

    var isRefreshing by mutableStateOf(false)
    var lazyListState by mutableStateOf(LazyListState())

    /**
     * Pass true from composition so that returning to the screen does not refetch, and false for
     * explicit filter changes, which always reload.
     */
    fun applyFilters(launchedEffect: Boolean) {
        if (launchedEffect) { //Skip when contests are already loaded
            if (itemsLoaded > 0) return
        }
        // Incremented before capture, so each call has a unique key. For example, if the first
        // call takes key 1 and a second call takes key 2, the first response compares 1 with 2 and
        // is ignored.
        filterAppliedKey++
        val requestKey = filterAppliedKey
        setLoading(true) //Show Loading cursor
        //Get the entry fee filter
        val entryFeeFilter = when (entryFeeItem) {
            // PAID sends "real". ALL or any unexpected index falls to the else branch and sends
            // null, so no fee filter is applied.
            1 -> {
                "real"
            }

            2 -> {
                "free"
            }

            else -> {
                null
            }
        }
        //Get the status filter
        val statusFilter = when (statusItem) {
            // Only SETTLED sends a value. OPEN sends null, so the request carries no status
            // filter.
            1 -> {
                "Settled"
            }

            else -> {
                null
            }
        }
        // A new job and scope are made on each call. Work on the main dispatcher lets the
        // callbacks write Compose state directly.
        val parentJob = SupervisorJob()
        val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)
        itemsLoaded = 0 //Reset for new filters
        parlayContest.clear()
        // Local to this call, so header grouping restarts with each load. For example, settled
        // weeks A, A, B put headers on the first and third contests.
        var datePrev: String? = ""
        coroutineScope.launch {
            // This block hides the loader and marks the home screen as having no connection.
            doWhenOnline {
                setLoading(false) //Hide Loading cursor
                val vm = getContext()?.getViewModel(HomeActivityViewModel::class.java)
                vm?.placeInternet = "home" //Show the no internet message on home
                vm?.internetConnection = false
            }?.getFilteredParlays(statusFilter, entryFeeFilter)?.result(
                this@ParlayChampionshipHomeViewModel,
                onSuccess = { parlayRsp ->
                    if (requestKey != filterAppliedKey) return@result //Newer filters were applied
                    outerLoop@for (parlay in parlayRsp.data) {
                        // This linear scan also skips repeats within a single response, since the
                        // list grows as items are added.
                        for (item in parlayContest) {
                            if (item.id == parlay.id) continue@outerLoop //Avoid repeated parlays
                        }
                        // Only settled contests take part in header grouping. Open contests leave
                        // datePrev unchanged.
                        if (parlay.isSettled()) { //Is settled parlay
                            if (datePrev != parlay.settledDateWeek) {
                                datePrev = parlay.settledDateWeek
                                parlay.showHeader = true //Show date header for settled parlays
                            }
                        }
                        parlayContest.add(parlay)
                    }
                    itemsLoaded = parlayContest.size
                    showEmptyState = parlayContest.size == 0
                    setLoading(false) //Hide Loading cursor
                    getContext()?.getViewModel(HomeActivityViewModel::class.java)
                        ?.internetConnection = true
                },
                onError = {
                    if (requestKey != filterAppliedKey) return@result //Newer filters were applied
                    setLoading(false)
                    showEmptyState = true
                }
            )
        }
    }

    /**
     * The branches mirror those in applyFilters, so the pill labels match the filters sent, with
     * OPEN and ALL shown for the null cases.
     */
    fun getPillText(): Pair<Int, Int> {
        //Get the entry fee filter
        val entryFeeFilter = when (entryFeeItem) {
            1 -> {
                R.string.paid_entry
            }

            2 -> {
                R.string.free_entry
            }

            else -> {
                R.string.all
            }
        }
        //Get the status filter
        val statusFilter = when (statusItem) {
            1 -> {
                R.string.settled
            }

            else -> {
                R.string.open
            }
        }
        return Pair(entryFeeFilter, statusFilter)
    }

    fun pullRefreshStateInitialized(): Boolean {
        // Reading pullRefreshState before it is assigned throws, so callers check this first.
        return this@ParlayChampionshipHomeViewModel::pullRefreshState.isInitialized
    }

}
