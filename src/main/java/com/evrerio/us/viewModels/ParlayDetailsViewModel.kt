/*
 * Loads one parlay contest entry and its selections from the API and exposes them as
 * Compose-observable state for a two-tab pager screen. Either initViewModel overload starts
 * loadParlayEntries. That call fills parlayEntries, contestEntry, win progress, comment count and
 * contest name, stores the next-page URL and finally sets parlayDetailsLoadFinished.
 * getPaginationSelections then appends later pages from the stored URL until the server sends no
 * next link. scrollToPage needs pagerParlayDetails to be assigned first.
 */
package com.evrerio.us.viewModels

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.models.ProgressBarContest
import com.evrerio.us.models.SelectionParlay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class ParlayDetailsViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Lateinit: the UI must assign it before scrollToPage runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerParlayDetails: PagerState

    /**
     * Plain list, not observable; Compose sees changes only through parlayEntriesSize, which is
     * updated after each replace or append.
     */
    var parlayEntries : MutableList<SelectionParlay> = ArrayList()
    private val parlayEntriesSizeState = mutableIntStateOf(0)
    var parlayEntriesSize : Int
        get() = parlayEntriesSizeState.intValue
        set(value) { parlayEntriesSizeState.intValue = value}

    private val numCommentsState = mutableIntStateOf(0)
    var numComments : Int
        get() = numCommentsState.intValue
        set(value) { numCommentsState.intValue = value}

    /**
     * Pager page index; index 1 is the second entry of parlayDetailsTabList, which a notification
     * launch selects.
     */
    private val selectedIndexStateState = mutableIntStateOf(0)
    var selectedIndexState : Int
        get() = selectedIndexStateState.intValue
        set(value) { selectedIndexStateState.intValue = value}

    var contestEntry: ContestEntry = ContestEntry()

    var progressBarDetail : ProgressBarContest = ProgressBarContest()
    /**
     * Starts at -1, but both initViewModel overloads set it to 0 before loading.
     */
    private val progressWinState = mutableIntStateOf(-1)
    var progressWin: Int
        get() = progressWinState.intValue
        set(value) { progressWinState.intValue = value}

    private val nameContestState = mutableStateOf("")
    var nameContest: String
        get() =  nameContestState.value
        set(value) { nameContestState.value = value }

    private val parlayDetailsLoadFinishedState = mutableStateOf(false)
    var parlayDetailsLoadFinished : Boolean
        get() = parlayDetailsLoadFinishedState.value
        set(value) { parlayDetailsLoadFinishedState.value = value }


    /**
     * Read once by the first successful load and then cleared, so later loads keep the current
     * tab.
     */
    private var fromNotification = false

    /**
     * Takes the entry from the context's object extra under CONTEST_ENTRY; with no such extra,
     * nothing is loaded.
     */
    override fun initViewModel() {
        super.initViewModel()

        progressWin = 0
        val contestExtraParcelable =
            context?.getObjectExtra(CONTEST_ENTRY) as ContestEntry?

        if (contestExtraParcelable != null) {
            // The same id as the entry already held skips the request and keeps the current state.
            if (contestEntry.id == contestExtraParcelable.id) {
                return
            }
            contestEntry = contestExtraParcelable
            loadParlayEntries(contestEntry.id.toString())
        }
    }

    /**
     * Resets entry, progress and size so the previous entry does not show while loading; entry
     * must be a numeric string because it is later passed to toInt, which throws otherwise.
     */
    fun initViewModel(
        entry: String,
        fromNotification: Boolean = false
    ) {
        this@ParlayDetailsViewModel.fromNotification = fromNotification
        contestEntry = ContestEntry()
        progressWin = 0
        parlayEntriesSize = 0
        loadParlayEntries(entry)
    }

    private fun loadParlayEntries(entryId: String) {
            parlayDetailsLoadFinished = false
            // Each call creates its own Main-thread scope, so this coroutine is not tied to any
            // scope the view model holds.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                // With no context or no connection nothing is fetched and
                // parlayDetailsLoadFinished stays false.
                if(context != null
                    && context!!.isOnline()) {
                setLoading(false)

                val apiClient = doWhenOnline() ?: return@launch

                apiClient.getParlayEntry(entryId.toInt())?.apply {
                    result(
                        vm = this@ParlayDetailsViewModel,
                        onSuccess = { response ->
                            if (response.data?.selections != null) {
                                // Replaces the list rather than appending, so a reload drops any
                                // pages added by pagination.
                                parlayEntries = response.data?.selections!!.toMutableList()
                                parlayEntriesSize = parlayEntries.size
                            }
                            response.next?.let {
                                // Only a non-null next overwrites the stored URL; a null one
                                // leaves the previous value.
                                nextUrlEntry = it
                            }

                            response.data?.entry?.let { entryData ->
                                contestEntry = entryData
                                entryData.results?.progressBar?.let { progressBar ->

                                    progressBarDetail = progressBar
                                    // A missing progress bar leaves the old progress; a missing
                                    // pctWon gives 0.
                                    progressWin = progressBarDetail.pctWon?.toInt() ?: 0
                                }
                                numComments = entryData.num_comments
                            }

                            nameContest = response.data?.contestParlay?.name ?: ""

                            if (this@ParlayDetailsViewModel.fromNotification) {
                                this@ParlayDetailsViewModel.fromNotification = false
                                // Opens the second tab once after a notification launch.
                                selectedIndexState = 1
                            }
                            setLoading(false)
                            parlayDetailsLoadFinished = true
                        }
                    )}
                }
            }
    }

    /**
     * Updates the selected index at once, while the pager scroll runs later in extraModelScope.
     */
    fun scrollToPage(page: Int) {
        selectedIndexState = page
        setLoading(false)

        extraModelScope.launch {
            pagerParlayDetails.scrollToPage(page)
        }
    }

    /**
     * No-op while nextUrlEntry is empty, that is before the first load or after the last page.
     */
    fun getPaginationSelections() {
        if (nextUrlEntry.isNotEmpty()) {

            load {

                val apiClient = doWhenOnline() ?: return@load
                apiClient.getEntryPagination(
                    url = nextUrlEntry
                )?.apply {
                    result(
                        vm = this@ParlayDetailsViewModel,
                        onSuccess = { response->

                            nextUrlEntry = if (response.next != null && response.next!!.isNotEmpty()){
                                // A null or empty next becomes "", which stops further pagination.
                                response.next ?: ""

                            }else{
                                ""
                            }

                            response.data?.selections?.let { selections ->
                                addFreeToList(selections)
                            }
                        },
                        onError = {
                            println("Error Notification pagination fail $it")
                        }
                    )
                }
            }
        }
    }

    /**
     * Appends in order; the size only grows, e.g. 20 entries plus a page of 10 gives 30.
     */
    private fun addFreeToList(selections: List<SelectionParlay>) {
        for (parlayEntry in selections){
            parlayEntries.add(parlayEntry)
        }

        //update parlayEntriesSize
        if(parlayEntriesSize < parlayEntries.size) {
            parlayEntriesSize = parlayEntries.size
        }
    }

    /**
     * Link to the next page of selections; empty means there is nothing more to fetch.
     */
    private var nextUrlEntry :String = ""
    val parlayDetailsTabList = listOf("Details", "Chat")

}
