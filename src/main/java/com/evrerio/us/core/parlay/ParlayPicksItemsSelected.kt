/*
 * Keeps a parlay selection: the chosen bet options, plus the matches that have at least one chosen
 * option. Compose state fields expose the count and a change counter to the UI. Callers pair
 * option changes with match updates, either addOption then addMatch, or removeSelection then
 * removeMatchIfNotExtraElements, so that each match's picks count stays in step with
 * selectedItems. The combined points are the product of the options' values, and the price is
 * their sum.
 */
package com.evrerio.us.core.parlay

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.evrerio.us.core.utils.formatAsMoneyWithSign
import com.evrerio.us.core.utils.toPoints
import com.evrerio.us.models.parlay.Match
import com.evrerio.us.response.BetOptions
import kotlinx.coroutines.runBlocking

const val BET_OPTIONS_SELECTIONS = "options_selections"
const val MATCH_SELECTIONS = "match_selections"

class ParlayPicksItemsSelected {

    /**
     * Holds at most one match per id, and a match is added only while some selected option carries
     * that id.
     */
    val matchSelected: MutableList<Match> = ArrayList()

    val selectedItems: MutableList<BetOptions> = ArrayList()

    var itemsCount by mutableIntStateOf(0)

    /**
     * Only ever grows: addOption increments it and nothing here resets it.
     */
    var updatedPoints by mutableIntStateOf(0)

    fun addOption(option: BetOptions) {
        runBlocking { selectedItems.add(option) }
        itemsCount = selectedItems.size
        updatedPoints += 1
    }

    fun addMatch(match: Match) {
        // Removing first drops any stored instance with this id, so the passed instance replaces
        // it and gets a fresh picks count.
        removeMatch(match)
        val matchFound = selectedItems.find { it.matchId == match.id }
        if (matchFound != null) {
            match.matchSelected(true)
            match.picks = selectedItems.count { it.matchId == match.id }
            if (matchSelected.find { it.id == match.id } == null) {
                matchSelected.add(match)
            }
        }
    }

    fun removeMatch(match: Match) {
        val matchRemoved = matchSelected.find { it.id == match.id }
        if (matchRemoved != null) {
            matchRemoved.matchSelected(false)
            // The stored instance is deselected, but picks is reset on the passed instance.
            match.picks = 0

            matchSelected.remove(matchRemoved)
        }
    }

    fun removeMatchIfNotExtraElements(match: Match) {
        val matchFound = selectedItems.find { it.matchId == match.id }
        if (matchFound != null) {
            match.picks = selectedItems.count { it.matchId == match.id }
        } else {
            removeMatch(match)
        }
    }

    fun containsOption(option: BetOptions): Boolean {
        return selectedItems.contains(option)
    }

    fun removeSelection(option: BetOptions) {
        option.selected = false
        // Every option with this id is removed, so duplicates added through addOption are removed
        // together.
        selectedItems.removeIf { it.id == option.id  }
        itemsCount = selectedItems.size
    }

    fun clearSelections() {
        selectedItems.clear()
        itemsCount = selectedItems.size
        matchSelected.forEach {
            it.matchSelected(false)
            it.picks = 0
        }
        matchSelected.clear()
    }

    fun hasSelections() = selectedItems.isNotEmpty()

    fun getPoints(): String {
        // An empty selection gives 0.0, which passes the check; a negative product, e.g. lines
        // -110 and 2 giving -220, is shown as "0.0".
        return getPointsDouble().let { if (it >= 0) it.toPoints() else "0.0" }
    }

    fun getPointsDouble(): Double {
        return selectedItems.foldIndexed(0.0) { index, acc, option ->
            val optionLineOrDefault = (option.points ?: option.line)?.toDouble() ?: 0.0
            // The first option's value seeds the product, since folding from the 0.0 start would
            // make every result 0; points are preferred over line, so values 2 and 3 give 6.0.
            if (index == 0) optionLineOrDefault else acc * optionLineOrDefault
        }
    }

    fun getPrice(): String {
        return selectedItems.foldIndexed(0.0) { _, acc, option ->
            val optionLineOrDefault = option.price ?: option.line?.toDouble() ?: 0.0
            acc + optionLineOrDefault
        }.formatAsMoneyWithSign()
    }
}
