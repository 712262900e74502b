/*
 * Keeps the state for a user search screen, combining recent searches saved in prefs with results
 * from a remote search. initViewModel loads the recents and picks between the recents list and the
 * empty state. search skips rejected queries, then fetches results in modelScope once online and
 * updates the list, count and flags.
 */
package com.evrerio.us.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.core.preferences.getRecentGlobalSearch
import com.evrerio.us.core.utils.containsEmoji
import com.evrerio.us.response.GlobalSearch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import kotlinx.coroutines.launch

class GlobalSearchViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    var searchItemsLoaded by mutableIntStateOf(0)

    /**
     * Plain field, not Compose state, so only the state writes after it in search signal the
     * change.
     */
    var itemsFound: List<GlobalSearch> = emptyList()

    var showEmptyState by mutableStateOf(false)

    var enabledBasicField by mutableStateOf(true)

    var recentItemsFound: List<GlobalSearch> = emptyList()

    var showRecentItems by mutableStateOf(false)

    var searchTerm by mutableStateOf("")

    /**
     * Exactly one of showEmptyState and showRecentItems ends true; no saved recents means the
     * empty state.
     */
    override fun initViewModel() {
        getResents()
        showEmptyState = false
        showRecentItems = false
        if (recentItemsFound.isEmpty()) {
            showEmptyState = true
        } else {
            showRecentItems = true
        }
    }

    fun search(query: String) {
        if (isValidQuery(query)) {
            return
        }
        // Cleared before the request, so a null result leaves the count at 0.
        searchItemsLoaded = 0
        modelScope.launch {
            // Gives up without searching when doWhenOnline returns null.
            val client = doWhenOnline() ?: return@launch
            val result = client.searchUser(query, 30, "user")
            if (result != null) {
                result.result(this@GlobalSearchViewModel, {
                    itemsFound = it.data
                    searchItemsLoaded = itemsFound.size
                    // A result with 0 items turns on the empty state.
                    showEmptyState = searchItemsLoaded == 0

                    showRecentItems = false
                })
            }
        }
    }

    // Returns true when the query must not be searched (empty, a link or containing emoji).
    private fun isValidQuery(query: String): Boolean {
        return query.isEmpty() || query.startsWith("http") || query.containsEmoji()
    }

    private fun getResents() {
        // Reversed, so the last stored entry comes first; with no prefs, recentItemsFound keeps
        // its previous value.
        prefs?.getRecentGlobalSearch()?.let { recentItemsFound = it.reversed() }
    }
}
