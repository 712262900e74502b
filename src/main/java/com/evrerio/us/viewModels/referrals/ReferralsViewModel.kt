/*
 * Holds the referral screen's Compose state: the rules list, the rules dialog flag, the list
 * scroll state and a counter of how many items are shown. loadNext grows that counter in steps of
 * 25 through the inherited delay helper, and sets loadingNext for the wait.
 */
package com.evrerio.us.viewModels.referrals

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.response.Rules

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class ReferralsViewModel @Inject constructor(api: ApiClient? = null, prefs: PrefsWrapper? = null, eventBus: EventBus? = null)
    : WannaAbstractViewModel(api, prefs, eventBus) {

    var rules: List<Rules> = listOf()
    var showRulesDialog by mutableStateOf(false)
    var loadingNext by mutableStateOf(false)
    /**
     * Starts at one step of 25, so each completed loadNext adds a block; two calls give 75.
     */
    var itemsLoaded by mutableIntStateOf(25)
    var lazyListState : MutableState<LazyListState> = mutableStateOf(LazyListState())

    // Reveals 25 more items after a short delay
    fun loadNext() {
        // Set before the deferred block so the UI can show progress until the block clears it.
        loadingNext = true
        delay(3000) {
            itemsLoaded += 25
            loadingNext = false
        }
    }
}
