/*
 * Keeps a growing list of free-play entries loaded page by page. getFreePlay fetches the first
 * page and stores the next-page URL. getPaginationFree keeps following that URL until it is empty,
 * skipping entries whose id is already listed. The list itself is not observable. Compose sees
 * changes through itemsLoaded and emptyState, which are backed by snapshot state. getFreePlay must
 * succeed before pagination, or nextUrlFree stays empty and getPaginationFree does nothing.
 */
package com.evrerio.us.viewModels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.FreePlay
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class FreePlayViewModel @Inject constructor(
    api: ApiClient? = null, prefs: PrefsWrapper? = null, eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {
    /**
     * Writes here do not trigger recomposition; itemsLoaded is updated after each append to signal
     * them.
     */
    val freePlays = mutableListOf<FreePlay>()

    /**
     * An empty value means there is no further page.
     */
    var nextUrlFree = ""

    override fun initViewModel() {}
    override fun reset() {}

    // region items loaded
    private val itemsLoadedState = mutableIntStateOf(0)
    var itemsLoaded: Int
        get() = itemsLoadedState.intValue
        set(value) {
            itemsLoadedState.intValue = value
        }
    // endregion

    // region show/hide bottom rules
    private val showBottomRulesState = mutableStateOf(false)
    var showBottomRules: Boolean
        get() = showBottomRulesState.value
        set(value) {
            showBottomRulesState.value = value
        }
    // endregion

    // region empty state
    private val emptyStateState = mutableStateOf(false)
    var emptyState: Boolean
        get() = emptyStateState.value
        set(value) {
            emptyStateState.value = value
        }
    // endregion

    fun getFreePlay() {
        load {
            doWhenOnline()?.getEntryTickets()?.result(this, {
                // Any other status leaves the list, the URL and emptyState unchanged.
                if (it.status == 200) {
                    // An empty page sets emptyState but does not clear entries or the URL from
                    // earlier loads.
                    if (it.data.isEmpty()) {
                        emptyState = true
                    } else {
                        // A null next keeps whatever URL was stored before.
                        it.next?.let { it1 -> nextUrlFree = it1 }
                        // Appends every item without the id check that addFreeToList applies.
                        it.data.map {
                            freePlays.add(it)
                        }
                        itemsLoaded = freePlays.size
                        emptyState = false
                    }
                }
            }, onError = {
                println("error $it")
            })
        }
    }

    fun getPaginationFree() {
        if (nextUrlFree.isNotEmpty()) {
            load {
                doWhenOnline()?.getFreePagination(nextUrlFree)
                    ?.result(this, onSuccess = {

                        if (it.next != null && (it.next?.isNotEmpty() == true)) {
                            nextUrlFree = it.next ?: ""
                        } else {
                            nextUrlFree = ""
                        }

                        addFreeToList(it.data)
                    }, onError = {
                        println("Error Notification pagination fail $it")
                    })
            }
        }
    }

    // Appends only items whose id is not already in the list
    private fun addFreeToList(items: List<FreePlay>) {
        outer@ for (item in items) {
            if (freePlays.any { it.id == item.id }){
                println(" error whats the else here?")
                continue@outer
            } else {
                freePlays.add(item)
            }
        }

        // itemsLoaded only grows. For example, with ids 1 and 2 listed and a page of 2 and 3, only
        // 3 is added and itemsLoaded becomes 3. If every id is a duplicate, it stays the same.
        if (itemsLoaded < freePlays.size)
            itemsLoaded = freePlays.size
    }


}
