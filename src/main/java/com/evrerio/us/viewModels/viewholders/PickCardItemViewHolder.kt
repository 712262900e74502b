/*
 * Keeps the selection state of one market card in step with a shared parlay selection store. Each
 * select method toggles a bet option in PlaceParlayViewModel.selections, sets that option's
 * selectedOption flag and this holder's Compose state, then calls checkSameEventParlay. That call
 * looks at every holder in PickSelectionViewModel on the same match to set error and warning flags
 * and to decide whether the parlay error dialog shows. The secondary constructor has to be used
 * before any select or remove call, because those calls read the lateinit context.
 */
package com.evrerio.us.viewModels.viewholders

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evrerio.shared.models.Events
import com.evrerio.us.core.R
import com.evrerio.us.core.activity.WannaAbstractActivity
import com.evrerio.us.core.activity.WannaAbstractViewModel
import com.evrerio.us.models.BlockedTypes
import com.evrerio.us.models.EventMarkets
import com.evrerio.us.models.pick_categories.Category
import com.evrerio.us.response.BetOptions
import com.evrerio.us.viewModels.PickSelectionViewModel
import com.evrerio.us.viewModels.place_parlay.PlaceParlayViewModel

class PickCardItemViewHolder() {

    lateinit var context: WannaAbstractActivity
    private lateinit var mainViewModel: WannaAbstractViewModel
    /**
     * True while at least one option of this market is chosen. Other holders read it in
     * checkSameEventParlay.
     */
    var selectedStroke by mutableStateOf(false)
    var errorState by mutableStateOf(false)
    lateinit var event: Events
    var expanded by mutableStateOf(false)
    var showWarningIcon by mutableStateOf(false)
    var selectedBetOption: BetOptions? = null
    var clickEnabled = true
    var category: Category? = null
    var eventMarket: EventMarkets = EventMarkets()
    /**
     * Nested options chosen through selectListMultipleItem, recorded so that removeSelection can
     * take them back out of the shared store.
     */
    private val selected2MidListBetOption = mutableListOf<BetOptions>()

    constructor(
        eventMarket: EventMarkets,
        viewModel: WannaAbstractViewModel,
    ) : this() {
        this.mainViewModel = viewModel
        this.eventMarket = eventMarket
        // If the view model has no context, context is left unset, and any later call that reads
        // it throws UninitializedPropertyAccessException.
        viewModel.context?.let {
            this.context = it
        }

        // Only direct options get the match id here. selectListMultipleItem stamps nested options
        // when it runs.
        this.eventMarket.bet_options.forEach {
            it.matchId = this.eventMarket.match.id
        }
    }

    /**
     * Works like a radio button over the direct options. Tapping the chosen option clears it, and
     * tapping another one first clears every direct option. Example: A is selected and B is
     * tapped, so A is removed, B is added and selectedStroke becomes true.
     */
    fun selectSingleItem(betOption: BetOptions?) {
        if (!clickEnabled) return
        // Taps on a hidden match are ignored.
        if (eventMarket.match.hidden) return
        betOption?.let {
            val placeParlayViewModel: PlaceParlayViewModel =
                context.getViewModel(PlaceParlayViewModel::class.java)
            // The last value of each branch, false or true, becomes selectedStroke.
            selectedStroke = if (placeParlayViewModel.selections.containsOption(betOption)) {
                placeParlayViewModel.selections.removeSelection(betOption)
                placeParlayViewModel.selections.removeMatchIfNotExtraElements(eventMarket.match)
                betOption.selectedOption = false
                selectedBetOption = null
                errorState = false
                false
            } else {
                // Removes every direct option of this market from the store, so only betOption is
                // left after addOption.
                eventMarket.bet_options.forEach { betOptionPosition ->
                    betOptionPosition.selectedOption = false
                    placeParlayViewModel.selections.removeSelection(betOptionPosition)
                    errorState = false
                }
                placeParlayViewModel.selections.addOption(betOption)
                betOption.selectedOption = true
                placeParlayViewModel.selections.addMatch(eventMarket.match)
                selectedBetOption = betOption
                true
            }
        }
        // Runs even when betOption is null, so a null tap still refreshes the error state for the
        // match.
        checkSameEventParlay()
    }

    /**
     * Toggles one option. When the bet_type does not allow multiple list selection, the other
     * options of the same market are dropped first.
     */
    fun selectListItem(betOption: BetOptions?) {
        if (!clickEnabled) return
        val placeParlayViewModel: PlaceParlayViewModel =
            context.getViewModel(PlaceParlayViewModel::class.java)

        if (eventMarket.match.hidden) return
        betOption?.let {
            if (placeParlayViewModel.selections.containsOption(betOption)) {
                placeParlayViewModel.selections.removeSelection(betOption)
                betOption.selectedOption = false
                selectedBetOption = null
            } else {
                // Remove other selected options for the same market
                if (!BlockedTypes.isMultipleListSelectionAllowed(eventMarket.bet_type ?: "")) {
                    // The flags are reset before removeIf, because once removeIf runs those items
                    // are no longer in the list to reach.
                    placeParlayViewModel.selections.selectedItems.filter { it.marketId == eventMarket.id }
                        .forEach { betOptionPosition ->
                            betOptionPosition.selectedOption = false
                        }
                    placeParlayViewModel.selections.selectedItems.removeIf { it.marketId == eventMarket.id }
                }
                placeParlayViewModel.selections.addOption(betOption)
                // itemsCount is set again by hand here, since removeIf above edits selectedItems
                // directly instead of going through removeSelection.
                placeParlayViewModel.selections.itemsCount =
                    placeParlayViewModel.selections.selectedItems.size
                betOption.selectedOption = true
                selectedBetOption = betOption
            }

            // Update selectedStroke based on eventMarket.bet_options and their nested options
            selectedStroke = eventMarket.bet_options.any { it.selectedOption }
            if (!selectedStroke) {
                eventMarket.bet_options.forEach { option ->
                    if (option.options.any { it.selectedOption }) {
                        selectedStroke = true
                    }
                }
            }

            // Any selection keeps the match registered. With none left, the match goes through
            // removeMatchIfNotExtraElements and the error resets.
            if (selectedStroke) {
                placeParlayViewModel.selections.addMatch(eventMarket.match)
            } else {
                placeParlayViewModel.selections.removeMatchIfNotExtraElements(eventMarket.match)
                errorState = false
            }
        }

        checkSameEventParlay()
    }


    /**
     * Handles a nested list. Every non-null entry other than betOption is deselected, and then
     * betOption is toggled, so at most one entry of the list stays selected. Example: Y is
     * selected in [X, Y, Z] and Z is tapped, so Y is removed and Z is added.
     */
    fun selectListMultipleItem(
        betOption: BetOptions?,
        listOfOptions: MutableList<BetOptions?>?,
    ) {

        if (!clickEnabled) return

        val placeParlayViewModel: PlaceParlayViewModel =
            context.getViewModel(PlaceParlayViewModel::class.java)

        listOfOptions?.forEach {
            // Stamps matchId on each entry, including betOption if it is in the list.
            it?.matchId = this.eventMarket.match.id

            if (it != null && it.id != betOption?.id) {
                placeParlayViewModel.selections.removeSelection(it)
                it.selectedOption = false
                selectedBetOption = null
                selected2MidListBetOption.remove(it)
            }

        }

        betOption?.let {
            if (placeParlayViewModel.selections.containsOption(betOption)) {
                placeParlayViewModel.selections.removeSelection(betOption)
                betOption.selectedOption = false
                selectedBetOption = null
                selected2MidListBetOption.remove(betOption)

            } else {
                placeParlayViewModel.selections.addOption(betOption)
                betOption.selectedOption = true
                selectedBetOption = betOption
                selected2MidListBetOption.add(betOption)
            }

            // Update selectedStroke based on eventMarket.bet_options and their nested options
            selectedStroke = eventMarket.bet_options.any { option ->
                option.options.any { it.selectedOption }
            }
            if (!selectedStroke) {
                eventMarket.bet_options.forEach { option ->
                    if (option.options.any { it.selectedOption }) {
                        selectedStroke = true
                    }
                }
            }

            if (selectedStroke) {
                placeParlayViewModel.selections.addMatch(eventMarket.match)
            } else {
                placeParlayViewModel.selections.removeMatchIfNotExtraElements(eventMarket.match)
                errorState = false
            }
            // Unlike the other select methods, this runs only when betOption is not null.
            checkSameEventParlay()
        }

    }

    /**
     * Returns true when the id belongs to a direct option or to one of their nested options. A
     * market with no options gives false.
     */
    fun containsBetOptionId(betOptionId: Int): Boolean {
        var containsId =
            eventMarket.bet_options.any { it.id == betOptionId } // direct options

        if (!containsId) {
            eventMarket.bet_options.forEach { direct ->
                containsId =
                    containsId || direct.options.any { it.id == betOptionId }
            }
        }
        return containsId
    }

    /**
     * Returns whether the parlay may be placed, and mirrors that result in PlaceParlayViewModel's
     * dialog and OK button flags.
     */
    fun checkSameEventParlay(): Boolean {
        val pickSelectionViewModel =
            context.getViewModel(PickSelectionViewModel::class.java)
        val placeParlayViewModel = context.getViewModel(PlaceParlayViewModel::class.java)
        var allowPlaceParlay = true
        val pickSelection = (this.mainViewModel as PickSelectionViewModel)
        // This match comes from mainViewModel, while the other branch uses this holder's own
        // eventMarket.match.
        val match = pickSelection.match
        // When same-event parlays are allowed, checking is handed to the pick selection view
        // model. Placement is then blocked only if some holder on the match is both selected and
        // in error.
        if (placeParlayViewModel.parlayContest.allow_same_event_parlays) {
            pickSelection.updateSelectionList()
            pickSelection.checkErrors()
            placeParlayViewModel.errorDialogText = context.resources.getString(R.string.same_event_parlay_combinations)
            allowPlaceParlay = !pickSelectionViewModel.viewHolders.any {
                it.eventMarket.match.id == match.id && it.errorState && it.selectedStroke
            }
        } else {
            // When same-event parlays are not allowed, at most one market per match may be
            // selected.
            val matchViewHolders =
                pickSelectionViewModel.viewHolders.filter { it.eventMarket.match.id == eventMarket.match.id }
                    .toMutableList()
            val selectedMatchViewHolders = matchViewHolders.filter { it.selectedStroke }

            when {
                // Example: two selected holders on one match both get errorState, and the parlay
                // is blocked.
                selectedMatchViewHolders.size > 1 -> {
                    matchViewHolders.filter { it.selectedStroke }.forEach { viewHolder ->
                        viewHolder.errorState = true
                    }
                    allowPlaceParlay = false
                }

                // With exactly one selected holder, every other holder on that match shows the
                // warning icon, and all errors clear.
                selectedMatchViewHolders.size == 1 -> {
                    matchViewHolders.forEach {
                        it.showWarningIcon = !it.selectedStroke
                        it.errorState = false
                    }
                }

                else -> {
                    matchViewHolders.forEach {
                        it.showWarningIcon = false
                        it.errorState = false
                    }
                }
            }
            // The dialog text is set even when placing is allowed. Whether the dialog shows is
            // decided below.
            placeParlayViewModel.errorDialogText = context.resources.getString(R.string.same_event_parlay_not_allowed)
        }

        if (!allowPlaceParlay) {
            placeParlayViewModel.showErrorDialog = true
            placeParlayViewModel.disableOkButton = true

        } else {
            placeParlayViewModel.showErrorDialog = false
            placeParlayViewModel.disableOkButton = false
        }
        return allowPlaceParlay
    }

    /**
     * Clears the single chosen option and any nested options recorded by selectListMultipleItem.
     * Passing false skips the cross-holder check.
     */
    fun removeSelection(checkSameEventParlay: Boolean = true) {
        val placeParlayViewModel =
            context.getViewModel(PlaceParlayViewModel::class.java)
        selectedBetOption?.let {
            placeParlayViewModel.selections.removeSelection(it)
            it.selectedOption = false

            selectedBetOption = null
            selectedStroke = false
            placeParlayViewModel.selections.removeMatchIfNotExtraElements(eventMarket.match)
        }

        // These resets run even when nothing was selected.
        errorState = false
        selectedStroke = false
        clearTwoMidListSelections()
        if (checkSameEventParlay)
            checkSameEventParlay()

    }

    /**
     * Removes a direct option together with all of its nested options. The holder's selection
     * clears only when no nested option anywhere in the market is still selected.
     */
    fun remove2MidListCheckoutSelection(
        selectedItem: BetOptions?,
        checkSameEventParlay: Boolean = true,
    ) {

        val placeParlayViewModel =
            context.getViewModel(PlaceParlayViewModel::class.java)
        selectedItem?.let {
            placeParlayViewModel.selections.removeSelection(it)
            it.options.forEach { item ->
                placeParlayViewModel.selections.removeSelection(item)
                item.selectedOption = false
            }
            it.selectedOption = false

            // Clear the selection when no nested option remains selected
            val lastting = eventMarket.bet_options.any { bets -> bets.options.any { it.selectedOption } }

            if (!lastting) {
                selectedBetOption = null
                selectedStroke = false
            }
        }

        if (checkSameEventParlay)
            checkSameEventParlay()
    }

    /**
     * Resets only local flags: selectedOption and selected on direct and nested options. It leaves
     * the shared store, errorState and selected2MidListBetOption untouched.
     */
    fun resetViewHolder() {
        eventMarket.bet_options.forEach { betOptionView ->
            betOptionView.selectedOption = false
            betOptionView.selected = false

            betOptionView.options.forEach { betOptionParent ->
                betOptionParent.selectedOption = false
                betOptionParent.selected = false
            }
        }
        selectedStroke = false
        selectedBetOption = null

    }

    /**
     * Takes every recorded nested option out of the store and clears its flag. The list keeps its
     * entries, so a later call goes over them again.
     */
    private fun clearTwoMidListSelections() {
        val placeParlayViewModel =
            context.getViewModel(PlaceParlayViewModel::class.java)
        selected2MidListBetOption.forEach {
            placeParlayViewModel.selections.removeSelection(it)
            it.selectedOption = false
        }
        placeParlayViewModel.selections.removeMatchIfNotExtraElements(eventMarket.match)
    }

    /**
     * When no match remains selected in the store, every holder's flags reset and
     * PlaceParlayViewModel's context is asked to pop back.
     */
    fun checkIfAnyMatch() {
        val pickSelectionViewModel =
            context.getViewModel(PickSelectionViewModel::class.java)

        val placeParlayViewModel =
            context.getViewModel(PlaceParlayViewModel::class.java)
        if (placeParlayViewModel.selections.matchSelected.isEmpty()) {
            pickSelectionViewModel.viewHolders.forEach {
                it.errorState = false
                it.showWarningIcon = false
                it.selectedStroke = false
            }
            placeParlayViewModel.context?.popBack()
        }
    }

    /**
     * Clears the selection only when hasEventStarted reports true. It uses the full
     * removeSelection, including the same-event check.
     */
    fun removeStartedEvent() {
        if (eventMarket.match.hasEventStarted()) {
            removeSelection()
        }
    }

}
