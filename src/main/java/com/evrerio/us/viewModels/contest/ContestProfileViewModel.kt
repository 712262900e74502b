/*
 * Holds the state behind a contest profile screen: Compose-observable flags, counters and dialog
 * switches, plus plain fields that cache the last entry response for each pill. initViewModel
 * starts the screen by storing the contest id, selecting the initial pill, scheduling the chat
 * hookup 900 ms later and loading the contest with a callback that loads pill data, then reads two
 * balloon preferences. setUserID decides whether the last pill of both pill groups is labelled as
 * the viewer's own entries or as another user's, and sets loadMyEntries to match. clearResponses
 * wipes the loaded contest and the cached responses, while reset clears selection state held in
 * the pick-selection and place-parlay view models.
 */
package com.evrerio.us.viewModels.contest

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.parlay.ParlayPicksItemsSelected
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.ContestEntry
import com.evrerio.us.models.ContestEntryResponse
import com.evrerio.us.models.PrizeResult
import com.evrerio.us.models.response.ErrorData
import com.evrerio.us.models.response.ParlayContest
import com.evrerio.us.models.ui.PillElement
import com.evrerio.us.ui.components.chat.compose_chat.ChatViewModel
import com.evrerio.us.ui.components.chat.compose_chat.extension.handleMessages
import com.evrerio.us.ui.home.PlaceParlayActivity
import com.evrerio.us.viewModels.PickSelectionViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ContestProfileViewModel @Inject constructor(
    api: ApiClient? = null,
    prefs: PrefsWrapper? = null,
    eventBus: EventBus? = null
) : WannaAbstractViewModel(api, prefs, eventBus) {

    var userId: Int = 0
    var fromNotification: Boolean = false
    var isComingFromProfile = false
    var wentOtherProfile: Boolean = false
    var parlayContest: ParlayContest = ParlayContest()
    var prizeResult : PrizeResult? = null

    var titleContestName by mutableStateOf("")
    /**
     * Set to 2 when the WANNABEES_STILL_ALIVE balloon preference is true, otherwise 1;
     * clearResponses puts it back to 1, and bubbleBustedVisible follows the same rule with
     * WANNABEES_BUSTED.
     */
    var bubbleVisible by mutableIntStateOf(1)
    var bubbleBustedVisible by mutableIntStateOf(1)
    var emptyState by mutableStateOf(false)
    var showPills by mutableStateOf(false)
    var alive by mutableStateOf(true)
    var myEntries by mutableStateOf(false)
    /**
     * A plain list rather than snapshot state, so Compose does not see changes to it;
     * clearResponses empties it together with emptyState and itemsEntriesCount.
     */
    var entries: MutableList<ContestEntry> = ArrayList()
    var itemsEntriesCount by mutableIntStateOf(0)
    var wannabePillSelected by mutableIntStateOf(0)
    var leaderboardPillSelected by mutableIntStateOf(0)
    var instructions by mutableStateOf(true)
    var tab by mutableIntStateOf(0)
    var loadingAux by mutableStateOf(true)

    var errorData: ErrorData? = ErrorData()

    var forPopupsContestId = 0

    var userOtherId : Int = 0
    /**
     * These four cached responses are all nulled by clearResponses, and moveToPickSelection reads
     * only leaderboardAllLastResponse.
     */
    var stillAliveLastResponse: ContestEntryResponse? = null
    var bustedLastResponse: ContestEntryResponse? = null
    var userEntriesLastResponse: ContestEntryResponse? = null
    var leaderboardAllLastResponse: ContestEntryResponse? = null
    var backFromEntry = false

    var showContestClosedDialog by mutableStateOf(false)
    var showPendingPaymentDialog by mutableStateOf(false)
    var showItemPrizeDialog by mutableStateOf(false)
    var showMakeParlayBtn by mutableStateOf(true)
    /**
     * A plain field rather than observable state; clearResponses saves its id into prefs.pillAux,
     * but only when the profile shown belongs to the signed-in user.
     */
    var currentPill: ContestProfileScreenPills = ContestProfileScreenPills.LEADERBOARD_ALL
    var contestLoadFinished by mutableStateOf(false)
    var numComments by mutableIntStateOf(0)

    var showProcessingPaymentDialog by mutableStateOf(false)
    var showProcessingErrorDialog by mutableStateOf(false)

    //Paginated data
    var next : String = ""
    var isFirstTimeOtherUser : Boolean = true
    /**
     * Starts as true and changes only when setLoadMyEntries can resolve a label through a non-null
     * context.
     */
    var loadMyEntries : Boolean = true


    val contestProfileList: List<String> = listOf("Leaderboard", "Wannabees", "Chat")

    /**
     * Index 2 is a separator, and setLoadMyEntries relabels the last element, whose text otherwise
     * stays "My Entries".
     */
    val pillsGroup = mutableListOf(
            PillElement(
                text = "Still Alive",
            ),
            PillElement(
                text = "Busted",
            ),
            PillElement(
                isSeparator = true,
            ),
            PillElement(
                text = "My Entries",
            )
    )

    val leaderboardPillsGroup = mutableListOf(
            PillElement(
                text = "All",
            ),
            PillElement(
                isSeparator = true,
            ),
            PillElement(
                text = "My Entries",
            )
        )

    fun initViewModel(idContest: Int, initialPill: ContestProfileScreenPills){
        forPopupsContestId = idContest
        // The pill is selected before the contest load starts, so the selection is already in
        // place when the load callback runs.
        handlePillSelection(initialPill)
        initChatContestProfile(idContest)
        // handlePillsDataLoad runs only from this completion callback, after the contest has been
        // loaded.
        loadContestParlay(id = idContest) {
            handlePillsDataLoad()
        }

        bubbleVisible = if(prefs?.getHideBalloon("WANNABEES_STILL_ALIVE") == true) 2 else 1
        bubbleBustedVisible = if(prefs?.getHideBalloon("WANNABEES_BUSTED") == true) 2 else 1
    }

    private fun setLoadMyEntries() {
        // When prefs is null, the else branch runs, so the pill reads as another user's entries
        // and loadMyEntries becomes false.
        if (prefs != null && userId == prefs!!.userID) {
            // When context is null, neither label nor loadMyEntries changes, so the previous
            // values stay in place.
            context?.let {
                it.getString(R.string.my_entries)?.let { myEntriesLabel ->
                    pillsGroup.last().text = myEntriesLabel
                    leaderboardPillsGroup.last().text = myEntriesLabel

                    loadMyEntries = true
                }
            }
        } else {
            context?.let {
                it.getString(R.string.entries)?.let { entriesLabel ->
                    pillsGroup.last().text = entriesLabel
                    leaderboardPillsGroup.last().text = entriesLabel

                    loadMyEntries = false
                }
            }
        }
    }

    /**
     * Delays the chat connection of the parlay by 900 ms
     */
    private fun initChatContestProfile(chatId : Int){
        // Posting to the main looper means the chat view model is looked up and started on the
        // main thread 900 ms after the call; if context is null by then, nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({
            val chatVModel = context?.getViewModel(ChatViewModel::class.java)
            chatVModel?.initViewModel("parlay", chatId)

            // The check is also true when chatVModel is null, but the safe call below then does
            // nothing, so handleMessages only runs on an existing view model that has no
            // callbackParlay.
            if(chatVModel?.callbackParlay == null){
                chatVModel?.handleMessages()
            }
        }, 900)
    }

    fun moveToPickSelection() {
        val intent = Intent(context, PlaceParlayActivity::class.java)
        // Both extras are JSON strings; when the All leaderboard response or its entries are null,
        // Gson writes the literal "null".
        val parlayStr = Gson().toJson(parlayContest)
        val leaderboards = Gson().toJson(leaderboardAllLastResponse?.data?.entries) //TODO: Need to handle the select for response type instead of is used all the time the all response
        intent.putExtra("parlay_item", parlayStr)
        intent.putExtra("leaderboard_items", leaderboards)
        context?.startActivity(intent)
    }

    fun scrollToPage(idx: Int, myEntries: Boolean = false) {
        // myEntries is assigned before tab, so anything that reacts to the tab change already sees
        // the new flag.
        this.myEntries = myEntries
        tab = idx
    }

    /**
     * Only pick and parlay selection state is cleared here; the cached responses and entries are
     * cleared by clearResponses.
     */
    override fun reset() {
        val viewModel = context?.getViewModel(PickSelectionViewModel::class.java)
        wannabePillSelected = 0
        viewModel?.viewHolders?.clear()
        parlayContest = ParlayContest()
        context?.let {
            val vModel = it.getViewModel(PlaceParlayViewModel::class.java)
            vModel.selections = ParlayPicksItemsSelected()
            vModel.matchList = null
        }
    }

    /**
     * userId must be set before setLoadMyEntries runs, because the label choice compares it with
     * prefs.userID.
     */
    fun setUserID(id : Int) {
        userId = id
        setLoadMyEntries()
    }

    /**
     * Left empty; the screen is set up through the overload that takes a contest id and an initial
     * pill.
     */
    override fun initViewModel() {

    }

    /**
     * Resets the loaded contest state and the cached responses
     */
    fun clearResponses() {
        titleContestName = ""
        next = ""
        contestLoadFinished = false

        //Reset entries from screen
        entries.clear()
        emptyState = false
        itemsEntriesCount = 0

        backFromEntry = false
        bustedLastResponse = null
        userEntriesLastResponse = null
        stillAliveLastResponse = null
        leaderboardAllLastResponse = null

        bubbleVisible = 1
        bubbleBustedVisible = 1

        //Save the current pill for the own user
        if(prefs?.userID == userId){
            prefs?.pillAux = this@ContestProfileViewModel.currentPill.id.toString()
        }
    }
}
