/*
 * Drives the pick-selection screen for one match. initViewModel reads the "event" extra. When its
 * id differs from the current match, it clears the per-match state and loads categories for that
 * match and for the parlay contest held by PlaceParlayViewModel. Cards are cached in viewHolders,
 * and these methods filter them by the current match id. updateSelectionList builds a map of
 * blocked bet types from the selected cards, which checkErrors then uses to flag conflicting
 * cards. On back, hasSelections either shows a dialog or clears picks and pops the screen.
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
import com.evrerio.us.models.BlockedTypes
import com.evrerio.us.models.EventMarkets
import com.evrerio.us.models.SportsEnum
import com.evrerio.us.models.parlay.Match
import com.evrerio.us.models.pick_categories.Category
import com.evrerio.us.ui.home.ReloadEventsEvent
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel
import com.evrerio.us.viewModels.viewholders.PickCardItemViewHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * All dependencies are nullable so that the no-argument constructor below can pass nulls.
 */
class PickSelectionViewModel @Inject constructor(
    api: ApiClient?,
    prefs: PrefsWrapper?,
    eventBus: EventBus?
) : WannaAbstractViewModel(api, prefs, eventBus) {

    /**
     * Starts as an empty Match, so the first "event" extra whose id differs from it triggers a
     * category load.
     */
    var match = Match()
    var bubleVisible by mutableStateOf(true)
    var headerReload by mutableStateOf(false)
    var noSoFastDialogVisible by mutableStateOf(false)
    var unsavedBetsDialogVisible by mutableStateOf(false)
    var categoriesCount by mutableIntStateOf(0)
    var categories = mutableListOf<Category>()
    private var eventMarkets = mutableListOf<EventMarkets>()
    /**
     * Maps each selected bet type to the bet types it blocks. updateSelectionList rebuilds it and
     * checkErrors reads it.
     */
    var unallowedBetTypes = mutableMapOf<String, List<String>>()
    /**
     * Neither reset nor a match change clears this cache, so cards from earlier matches stay in
     * it.
     */
    var viewHolders = mutableListOf<PickCardItemViewHolder>()

    var clickEnabled = false
    var emptyState = false

    constructor() : this(null, null, null) {}

    override fun initViewModel() {
        val vmParlay = context?.getViewModel(PlaceParlayViewModel::class.java)

        // Stays false unless the match below changes during this call.
        headerReload = false

        vmParlay?.apply {
            showStartedEventDialog = false
        }

        context?.apply {
            val matchObject = getObjectExtra("event")
            matchObject?.let {
                val newMatch = it as Match

                // The same id skips the reload, which keeps the existing categories and their
                // expanded states.
                if (match.id != newMatch.id) {
                    eventMarkets.clear()
                    match = newMatch
                    headerReload = true
                    unallowedBetTypes.clear()
                    // The balloon shows unless prefs reports it hidden. A null prefs leaves it
                    // visible.
                    bubleVisible = (this@PickSelectionViewModel.prefs?.getHideBalloon("MATCH") != true)
                    loadCategories()
                }
            }
        }
    }

    private fun loadCategories() {
        categoriesCount = 0
        val vm = context?.getViewModel(PlaceParlayViewModel::class.java)
        // Falls back to 0 when there is no parlay view model or contest.
        val parlayId: Int = vm?.parlayContest?.id ?: 0

        // Each call builds a fresh scope with its own job, unrelated to any lifecycle.
        val job = SupervisorJob()
        val myScope = CoroutineScope(Dispatchers.Main + job)

        myScope.launch {
            // When doWhenOnline yields null, the coroutine ends and no state changes.
            val api = doWhenOnline() ?: return@launch
            val response = api.getCategories(match.id, parlayId)
            if (response != null) {
                response.result(this@PickSelectionViewModel, { data ->
                    data.data?.toMutableList()?.let {
                        for (c in it) {
                            c.setMatchToEventMarkets(match)
                        }
                        categories = it
                        categoriesCount = it.size
                        // Only the first category opens by default. An empty list leaves
                        // categoriesCount at 0 and nothing expanded.
                        categories.firstOrNull()?.expanded = true
                        setLoading(false)
                    }
                    println(data)
                }, {
                    // A 403 is taken to mean the event has started. Other failures go through no
                    // branch here.
                    if (it?.status == 403) {
                        onEventStarted()
                        setLoading(false)
                    }

                })
            }
        }
    }

    fun expandCategory(category: Category) {

        // Non-null markets means they were already loaded, so a tap only toggles the category.
        // Otherwise PickCategoryExpansion loads them.
        if (category.markets != null) {
            category.expanded = !category.expanded
            return
        }

        category.isLoading = true


        val job = SupervisorJob()
        val myScope = CoroutineScope(Dispatchers.Main + job)

        myScope.launch(block = PickCategoryExpansion(category, this))
    }


    fun getViewHolder(eventMarket: EventMarkets): PickCardItemViewHolder {
        // Cards are reused by event market id, so a card's selection and error state survive
        // repeated lookups.
        var vh = viewHolders.firstOrNull { it.eventMarket.id == eventMarket.id }
        if (vh === null) {
            vh = PickCardItemViewHolder(eventMarket, this)
        }

        if (!viewHolders.contains(vh)) {
            viewHolders.add(vh)
        }
        vh.clickEnabled = true
        return vh
    }

    fun clearPicksOnBack() {
        val vm = context?.getViewModel(PlaceParlayViewModel::class.java)

        if (vm != null) {
            // Only cards of the current match are cleared. checkSameEventParlay runs once, on the
            // first of them.
            val vhs = viewHolders.filter { it.eventMarket.match.id == match.id }
            if (vhs.isNotEmpty()) {
                vhs.forEach { it.removeSelection(false) }
                vhs.first().checkSameEventParlay()

            }
        }
        vm?.selections?.updatedPoints = 0

        noSoFastDialogVisible = false
        vm?.disableOkButton = false
        vm?.showErrorDialog = false
        eventBus?.post(ReloadEventsEvent())
        context?.popBack()
    }

    fun hasSelections() {
        // A hidden match, as set by onEventStarted, clears its picks and leaves the screen with no
        // dialog.
        if (match.hidden) {

            clearPicksOnBack()
        } else {

            val selections =
                viewHolders.filter { it.eventMarket.match.id == match.id }
            //ERROR SELECTIONS
            if (selections.any { it.errorState && it.selectedStroke }) {
                noSoFastDialogVisible = true
                unsavedBetsDialogVisible = false

            }
            //NORMAL SELECTIONS
            else if (selections.any { !it.errorState && it.selectedStroke }) {
                noSoFastDialogVisible = false
                unsavedBetsDialogVisible = true
            }
            //NO SELECTIONS
            else {
                noSoFastDialogVisible = false
                unsavedBetsDialogVisible = false
                eventBus?.post(ReloadEventsEvent())
                context?.popBack()
            }
        }
    }

    /**
     * viewHolders and unallowedBetTypes are left as they are. Only the match, categories and
     * markets reset.
     */
    override fun reset() {

        match = Match()
        categoriesCount = 0
        eventMarkets.clear()
        categories.clear()
    }

    /**
     * Example: two selected basketball cards with bet types A and B yield the entries A to
     * blocked(A) and B to blocked(B). A repeated bet type overwrites its own key. A null bet type
     * is keyed as "". A sport not listed gets an empty list.
     */
    fun updateSelectionList() {
        val selections = viewHolders
            .filter { it.eventMarket.match.id == match.id && it.selectedStroke }
        unallowedBetTypes.clear()

        for (selection in selections) {
            val sport =
                match.league.sport
            val blockedTypes = when {
                sport == SportsEnum.BASKETBALL.slug -> {
                    BlockedTypes.getBlockedTypesForBasketBall(context, selection.eventMarket.bet_type?:"")
                }

                sport == SportsEnum.COMBAT.slug -> {
                    BlockedTypes.getBlockedTypesForCombatSports(context, selection.eventMarket.bet_type?:"")
                }

                sport == SportsEnum.FOOTBALL.slug -> {
                    BlockedTypes.getBlockedTypesForFootball(context, selection.eventMarket.bet_type?:"")
                }

                sport == SportsEnum.SOCCER.slug -> {
                    BlockedTypes.getBlockedTypesForSoccer(context, selection.eventMarket.bet_type?:"")
                }

                sport == SportsEnum.BASEBALL.slug -> {
                    BlockedTypes.getBlockedTypesForBaseball(context, selection.eventMarket.bet_type?:"")
                }

                sport == SportsEnum.HOCKEY.slug -> {
                    BlockedTypes.getBlockedTypesForHockey(context, selection.eventMarket.bet_type?:"")
                }

                else -> emptyList<String>()
            }

            unallowedBetTypes.put(selection.eventMarket.bet_type ?: "", blockedTypes)
        }
    }

    /**
     * Merges every blocked list into one list. Any card of this match whose bet type is in it gets
     * the warning and error state, whether it is selected or not. A card with a null bet type
     * never matches.
     */
    fun checkErrors() {

        val selections = viewHolders
            .filter { it.eventMarket.match.id == match.id }

        val allBannedTypeStrings = unallowedBetTypes.keys
        val allBannedTypes = mutableListOf<String>()


        for (key in allBannedTypeStrings) {
            unallowedBetTypes[key]?.let {
                allBannedTypes.addAll(it)
            }
        }


        for (selection in selections) {
            val bet_type = selection.eventMarket.bet_type
            val allDisabled = allBannedTypes.any { it == selection.eventMarket.bet_type }
            if (allDisabled && selection.selectedStroke) {
                selection.showWarningIcon = true
                selection.errorState = true
            } else if (allDisabled && !selection.selectedStroke) {
                selection.showWarningIcon = true
                selection.errorState = true
            } else if (!allDisabled && selection.selectedStroke) {
                selection.showWarningIcon = false
                selection.errorState = false
            } else if (!allDisabled && !selection.selectedStroke) {
                selection.showWarningIcon = false
                selection.errorState = false
            }

        }

    }

    /**
     * The dialog text is empty when there is no context. Marking the match hidden makes a later
     * hasSelections clear picks.
     */
    internal fun onEventStarted() {
        val vm = context?.getViewModel(PlaceParlayViewModel::class.java)
        val message = context?.resources?.getString(
            com.evrerio.us.core.R.string.event_already_started
        ) ?: ""
        vm?.errorDialogText = message
        vm?.showStartedEventDialog = true
        vm?.disableOkButton = true

        match.hidden = true
    }

    /**
     * Hides the balloon now. With checked, it also stores the "MATCH" flag, so initViewModel keeps
     * it hidden for later matches.
     */
    fun hidePurpleBalloon(checked: Boolean) {
        bubleVisible = false
        if (checked) {
            prefs?.setHideBalloon("MATCH")

        }

    }
}
