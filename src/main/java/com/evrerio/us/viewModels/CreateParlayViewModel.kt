/*
 * Builds and submits a parlay entry, then maps the server's reply onto Compose dialog flags that
 * the screen observes. createParlay reads the selected picks, contest and optional quick-deposit
 * transaction from PickSelectionViewModel, PlaceParlayViewModel and DepositViewModel through
 * getParlayBody. It posts them and sorts the outcome into a created, limit-reached, started-event,
 * quick-purchase or error dialog. backTimer is a separate path: it schedules a delayed pop back on
 * the main looper, which stopBackTimmer cancels in effect when set to true before the delay ends.
 */
package com.evrerio.us.viewModels

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.core.context.isOnline
import com.evrerio.us.core.context.popBack
import com.evrerio.us.core.context.result
import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.CreateParlayBody
import com.evrerio.us.models.response.ErrorData
import com.evrerio.us.utils.AdjustTrack
import com.evrerio.us.viewModels.contest.ContestProfileViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The injected dependencies are nullable and passed straight to WannaAbstractViewModel.
 */
class CreateParlayViewModel @Inject constructor(api: ApiClient?, prefs: PrefsWrapper?, eventBus: EventBus?) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * No-argument constructor passes null for the API client, preferences and event bus.
     */
    constructor() : this(null, null, null)

    /**
     * Read only by checkParlayTask when it fires; backTimer resets it to false each time it
     * schedules the task.
     */
    var stopBackTimmer = false
    private var shouldContinue = false

    /**
     * Holds the data block of the last reply that carried one; it is only replaced when a reply
     * has data, so otherwise the earlier value is what the type checks below see.
     */
    var errorData = ErrorData()

    fun createParlay() {
        // Clears the previous attempt's error state before a new request.
        showFYIDialog = false
        showErrorDialog = false
        dialogErrorMessage = ""
        // Fetched before launching so the success branch can hide its processing-payment dialog.
        val vm = getContext()?.getViewModel(ContestProfileViewModel::class.java)
        val parlayBody = getParlayBody()
        // When offline nothing is sent and no flag changes except the three cleared above.
        if (getContext()?.isOnline() == true) {
            // Each call launches on a new main-thread scope.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                val api = this@CreateParlayViewModel.doWhenOnline() ?: return@launch
                api.createParlay(parlayBody)?.result(
                    this@CreateParlayViewModel,
                    {
                        setLoading(false)
                        it.data?.let { data ->
                            errorData = data
                        }
                        // A successful reply can still report the creation limit through its data
                        // type.
                        if (errorData.type == "parlay_created_limit_reached") {
                            showCreatedDialog = false
                            showLimitReachedDialog = true
                        } else {
                            AdjustTrack.trackEvent("6b9o25")
                            showCreatedDialog = true
                            showLimitReachedDialog = false
                        }
                        createParlayClicked = false
                        vm?.showProcessingPaymentDialog = false
                    },
                    {
                        setLoading(false)
                        if(it?.exception?.contains("Entry Limit Reached") == true) {
                            showCreatedDialog = false
                            showLimitReachedDialog = true
                        }
                        if(it?.message?.lowercase()?.contains("started") == true) {
                            dialogErrorMessage = it.message
                            showStartedEventDialog = true
                        }
                        it?.data?.let { data ->
                            errorData = data
                            if(errorData.type == "insufficient_funds") {
                                showQuickPurchase = true
                            }
                            else if(errorData.type == "parlay_created_limit_reached") {
                                showCreatedDialog = false
                                showLimitReachedDialog = true
                            }
                        }
                        if(it?.type == "red_block") {
                            dialogErrorMessage = it.message()
                            showFYIDialog = false
                            showErrorDialog = true
                        }
                        // A 402 only counts when its message mentions tickets, in any letter case;
                        // other 402 replies raise no error dialog here.
                        if(it?.status == 403) {
                            dialogErrorMessage = it.message()
                            showFYIDialog = false
                            showErrorDialog = true
                        } else if (it?.status == 402 && it.message.lowercase().contains("tickets")) {
                            dialogErrorMessage = it.message()
                            showFYIDialog = false
                            showErrorDialog = true
                        }
                        createParlayClicked = false
                    }
                )
            }
        }
    }

    /**
     * Collects the bet option ids from every pick card marked selectedStroke. An option that is
     * itself selected contributes its own id and its sub-options are skipped; otherwise each
     * selected sub-option contributes its id. For example, a selected option 5 with selected
     * sub-options 8 and 9 yields only [5], while an unselected option with those sub-options
     * yields [8, 9]. Options or sub-options with a null id are skipped.
     */
    private fun getParlayBody(): CreateParlayBody {
        var trans : String? = null
        val vm =  getContext()?.getViewModel(PlaceParlayViewModel::class.java)
        val depoVM =  getContext()?.getViewModel(DepositViewModel::class.java)
        val pvm =  getContext()?.getViewModel(PickSelectionViewModel::class.java)
        val pickViewHolder = pvm?.viewHolders?.filter { it.selectedStroke }
        val betOptionId = mutableListOf<Int>()
        pickViewHolder?.forEach { cardViewHolder ->
            cardViewHolder.eventMarket.bet_options.forEach { betOptions ->
                if(betOptions.selectedOption) {
                    betOptions.id?.let { it1 -> betOptionId.add(it1) }
                } else {
                    betOptions.options.filter { it.selectedOption }.forEach {
                        it.id?.let { it1 -> betOptionId.add(it1) }
                    }
                }
            }
        }
        // The contest id falls back to 0, and the deposit transaction id is sent only when a
        // recent payment method is selected in DepositViewModel; otherwise null is sent.
        return CreateParlayBody (vm?.parlayContest?.id ?: 0, betOptionId, if(freeParlayChecked) "on" else "off",
            if(depoVM != null && depoVM.selectedRecent != -1) depoVM.trans else trans)
    }

    // Pops back after ten minutes unless stopBackTimmer is set.
    fun backTimer() {
        stopBackTimmer = false
        handler.postDelayed(checkParlayTask, 600000)
    }

    private val checkParlayTask = Runnable {
        if(!stopBackTimmer) {
            getContext()?.popBack {}
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Compose state, so assigning these recomposes the screen; createParlayClicked and
     * freePlayMessage are plain fields and do not.
     */
    var showCreatedDialog: Boolean by mutableStateOf(false)
    var showLimitReachedDialog: Boolean by mutableStateOf(false)
    var showInsufficientBalanceDialog: Boolean by mutableStateOf(false)
    var showErrorDialog: Boolean by mutableStateOf(false)
    var showStartedEventDialog: Boolean by mutableStateOf(false)
    var showFYIDialog: Boolean by mutableStateOf(false)
    var dialogErrorMessage: String by mutableStateOf("")
    var createParlayClicked = false
    var freeParlayChecked by mutableStateOf(false)
    var keepMyPicksSelected by mutableStateOf(false)
    var showKeepMyPicksInfoDialog by mutableStateOf(false)
    var showFreePlayFields by mutableStateOf(false)
    var freePlayAvailable by mutableStateOf(false)
    var showQuickPurchase by mutableStateOf(false)
    var showListPayments by mutableStateOf(false)
    var freePlayMessage = ""
    var showContestClosedDialog by mutableStateOf(false)
}
