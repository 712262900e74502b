/*
 * Keeps the state behind a paged list of buzzes and builds one view holder per buzz for the UI to
 * render. Each fetch method runs on a main-thread coroutine, stops early through doWhenOnline when
 * there is no client, and passes the response to result with a success and an error callback. The
 * first-page and reaction fetches reset the shared list and paging state through clear, then fill
 * viewHolderList through createNewViewHolder. loadNextPage appends further pages using
 * nextUrlFree. Compose state fields such as itemsLoaded, emptyState and the loaded keys let the UI
 * recompose when a load finishes.
 */
package com.evrerio.us.viewModels

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.buzz.Buzz
import com.evrerio.us.models.buzz.ReactionResponse
import com.evrerio.us.models.buzz.VotePollBody
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.response.buzz.BuzzResponse
import com.evrerio.us.models.response.buzz.BuzzSingleResponse
import com.evrerio.us.ui.buzz.model_holder.BuzzItemViewHolder
import com.evrerio.us.viewModels.home.HomeActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

class BuzzViewModel @Inject constructor(
    api: ApiClient?,
    prefs: PrefsWrapper?,
    eventBus: EventBus?
) : WannaAbstractViewModel(api, prefs, eventBus) {
    val buzzes = mutableListOf<Buzz>()
    /**
     * Compose-observed mirror of viewHolderList.size, set after each load and reset to 0 by clear.
     */
    var itemsLoaded by mutableIntStateOf(0)
    var emptyState by mutableStateOf<Boolean>(false)
    /**
     * URL of the next page; an empty string means there are no more pages, and loadNextPage then
     * does nothing.
     */
    private var nextUrlFree: String = ""
    var loadBuzz by mutableIntStateOf(0)
    var numComments by mutableIntStateOf(0)
    var showFullImage by mutableStateOf<Boolean>(false)
    private var randomKeyBuzz by mutableIntStateOf(0)
    var bindingAvailable by mutableStateOf<Boolean>(false)
    private val scrollState = mutableStateOf(ScrollState(0))
    /**
     * Position of the last clicked item; scrollToLastClickedItem keeps paging until this many
     * items are loaded, then scrolls to it.
     */
    var itemClickedIndex: Int = 0
    var viewHolderList: MutableList<BuzzItemViewHolder> = mutableListOf()
    private var lastItemSeen = 0
    var singleBuzz: Buzz? = null
    var bindingLoadedKey by mutableStateOf<Boolean>(false)
    var viewHolderLoadedKey by mutableStateOf<Boolean>(false)
    var isRefreshing by mutableStateOf<Boolean>(false)

    /**
     * No-argument form that passes null for the client, preferences and event bus.
     */
    constructor() : this(null, null, null)

    var viewHolderSelected: BuzzItemViewHolder? = null

    /**
     *   Loads the first page of buzzes and builds a view holder for each one
     */
    fun getBuzz(
        onSuccess: (BuzzResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit,
        isPull: Boolean
    ) {
        // A pull-to-refresh call skips the loading indicator.
        if (!isPull) {
            setLoading(true)
        }

        emptyState = false

        // The offline lambda hides the loader and tells the home view model that the buzz screen
        // lost its connection; doWhenOnline then yields null and the coroutine returns.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val client = doWhenOnline {
                setLoading(false)
                val viewModel = context?.getViewModel(HomeActivityViewModel::class.java)
                viewModel?.placeInternet = "buzz"
                viewModel?.internetConnection = false
            } ?: return@launch

            val response = client.getBuzz()
            response?.result(this@BuzzViewModel, { data ->
                if (data.status == 200) {
                    // The old list is dropped only after a 200 response, so a failed refresh keeps
                    // the items already shown. Any other status just hides the loader.
                    clear()
                    onSuccess(data)
                    if (data.buzz.isEmpty()) {
                        itemsLoaded = 0
                    } else {
                        if (data.next != null) {
                            nextUrlFree = data.next!!
                        }
                        data.buzz.forEach { buzz ->
                            createNewViewHolder(buzz)
                        }

                        itemsLoaded = viewHolderList.size

                        // Changing this private key gives a new value after each non-empty load.
                        randomKeyBuzz++

                        scrollToLastClickedItem()
                    }
                    // Set after the list is filled, so the empty view shows only when a 200 page
                    // held no buzzes.
                    emptyState = data.buzz.isEmpty()
                }
                setLoading(false)
            }, { data ->
                setLoading(false)
                println("error buzz $data")
                onError(data)
            })
        }
    }

    fun getIndividualBuzz(
        id: Int,
        onSuccess: (BuzzSingleResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit
    ) {
        // No loading indicator here, and a response with a status other than 200 calls neither
        // callback.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val client = doWhenOnline() ?: return@launch
            val response = client.getContent(id)
            response?.result(this@BuzzViewModel, { data ->
                if (data.status == 200) {
                    onSuccess(data)
                }
            }, { data ->
                println("single error buzz $data")
                onError(data)
            })
        }
    }

    /**
     *  Fetches the buzzes for a reaction type and rebuilds the view holders
     */
    fun getReactionUserType(
        reaction: String,
        id: Int,
        onSuccess: (BuzzResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit,
        isPull: Boolean
    ) {
        if (!isPull) {
            setLoading(true)
        }
        // Unlike getBuzz, the list is cleared before the request, so it stays empty if the request
        // fails or the device is offline.
        clear()
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val client = doWhenOnline() ?: return@launch
            val response = client.getReactionUserType(reaction, id)
            response?.result(this@BuzzViewModel, { data ->
                if (data.status == 200) {
                    onSuccess(data)
                    buzzes.clear()
                    if (data.buzz.isEmpty()) {
                        itemsLoaded = 0
                    } else {
                        if (data.next != null) {
                            nextUrlFree = data.next!!
                        }
                        data.buzz.forEach { buzz ->
                            createNewViewHolder(buzz)
                        }

                        itemsLoaded = viewHolderList.size

                        randomKeyBuzz++
                    }
                    emptyState = data.buzz.isEmpty()
                }
                setLoading(false)
            }, { data ->
                setLoading(false)
                onError(data)
            })
        }
    }

    /**
     *  Fetches the buzzes for a reaction comment and rebuilds the view holders
     */
    fun getReactionComment(
        id: Int,
        onSuccess: (BuzzResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit
    ) {
        // Always shows the loader, because there is no pull-to-refresh flag. The list is cleared
        // at once, before the request.
        setLoading(true)
        clear()
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val client = doWhenOnline() ?: return@launch
            val response = client.getReactionUserComment(id)
            response?.result(this@BuzzViewModel, { data ->
                if (data.status == 200) {
                    onSuccess(data)
                    buzzes.clear()
                    if (data.buzz.isEmpty()) {
                        itemsLoaded = 0
                    } else {
                        if (data.next != null) {
                            nextUrlFree = data.next!!
                        }
                        data.buzz.forEach { buzz ->
                            createNewViewHolder(buzz)
                        }

                        itemsLoaded = viewHolderList.size

                        randomKeyBuzz++
                    }
                    emptyState = data.buzz.isEmpty()
                }
                setLoading(false)
            }, { data ->
                setLoading(false)
                onError(data)
            })
        }
    }

    /**
     * Sends the chosen option for the poll. Only a 200 status reaches onSuccess.
     */
    fun votePoll(
        idPoll: Int,
        idOptionPoll: Int,
        onSuccess: (ReactionResponse) -> Unit,
        onError: (NetworkErrorResponse) -> Unit
    ) {

        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val client = doWhenOnline() ?: return@launch
            val body = VotePollBody(idPoll, idOptionPoll)
            val response = client.votePoll(body)
            response?.result(this@BuzzViewModel, { data ->
                if (data.status == 200) {
                    onSuccess(data)
                }
            }, { data ->
                onError(data)
            })
        }
    }


    fun loadNextPage() {
        // A non-empty nextUrlFree is the only guard against requesting past the last page.
        if (nextUrlFree.isNotEmpty()) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val client = doWhenOnline() ?: return@launch
                val response = client.getBuzzNextPage(nextUrlFree)
                // Pages are appended without checking the status. Buzzes already held are skipped
                // by createNewViewHolder.
                response?.result(this@BuzzViewModel, { data ->
                    data.buzz.forEach { buzz ->
                        createNewViewHolder(buzz)
                    }
                    itemsLoaded = viewHolderList.size
                    // A null or empty next link ends paging by clearing nextUrlFree.
                    nextUrlFree = if (data.next.isNullOrEmpty()) "" else data.next!!
                    scrollToLastClickedItem()
                })
            }
        }
    }

    /**
     * Example: with itemClickedIndex 25 and 20 items loaded, another page is fetched. That page
     * calls this method again, so with 30 items the list scrolls to position 24. Paging stops once
     * nextUrlFree is empty.
     */
    private fun scrollToLastClickedItem() {
        if (itemClickedIndex > itemsLoaded) {
            loadNextPage()
        } else {
            // Index 0 means nothing was clicked, so no scroll happens.
            if (itemClickedIndex != 0) {
                runBlocking {
                    scrollState.value.scrollTo(itemClickedIndex - 1)
                }
            }
        }
    }

    /**
     * Resets the list and paging together, so loadNextPage stays idle until a new first page sets
     * nextUrlFree.
     */
    private fun clear() {
        buzzes.clear()
        viewHolderList.clear()
        itemsLoaded = 0
        nextUrlFree = ""
        lastItemSeen = 0
        emptyState = false
    }

    private fun createNewViewHolder(buzz: Buzz) {
        // Ids are unique in viewHolderList. If a page repeats buzz 7, the second copy is dropped
        // and itemsLoaded does not grow.
        if (viewHolderList.any { viewHolder -> viewHolder.buzz.id == buzz.id }) {
            return // The buzz is already included
        }

        val index = when {
            viewHolderList.isEmpty() -> viewHolderList.size
            else -> viewHolderList.size - 1
        }
        val viewHolder = BuzzItemViewHolder(this, buzz, index)
        viewHolderList.add(viewHolder)
    }

    fun getOrCreateViewHolder(buzzId: String) {

        // Compares ids as strings, so the cached holder is reused without a network call.
        var viewHolder = viewHolderList.firstOrNull { it.buzz.id.toString() == buzzId }
        if (viewHolder != null) {
            viewHolderSelected = viewHolder
            viewHolderSelected!!.initBuzzCard()
            viewHolderLoadedKey = true
            return
        }


        // A buzz not in the list is fetched on its own, and its holder is kept only in
        // viewHolderSelected. buzzId must be numeric, or toInt throws NumberFormatException. On
        // error viewHolderLoadedKey is left unchanged.
        getIndividualBuzz(id = buzzId.toInt(), onSuccess = { data ->
            viewHolder = BuzzItemViewHolder(this, data.buzz, 0)
            viewHolderSelected = viewHolder
            viewHolderSelected!!.initBuzzCard()
            viewHolderLoadedKey = true
        }, onError = {
        })
    }

    override fun initViewModel() {

    }

    override fun reset() {

    }
}
