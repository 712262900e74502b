/*
 * Copies a contest entries response into the profile view model: header fields, the entry list and
 * empty flag, the parlay, and which hint bubble shows, then sets loadingAux.
 */
package com.evrerio.us.viewModels.contest

import com.evrerio.us.models.ContestEntryResponse

fun ContestProfileViewModel.manageEmptyState(entriesResponse: ContestEntryResponse) {
    this.numComments = entriesResponse.data.contestParlay?.numComments ?: 0
    this.titleContestName = entriesResponse.data.contestParlay?.name ?: ""

    // A null entries list gives emptyState false, while an empty list gives true and keeps the
    // previous entries.
    this.emptyState = entriesResponse.data.entries?.let { list ->
        if (list.isEmpty()) {
            true
        } else {
            this.entries = list.toMutableList()
            this.itemsEntriesCount = this.entries.size
            false
        }
    } ?: false

    entriesResponse.data.contestParlay?.let {
        this.parlayContest = it
        this.showMakeParlayBtn = !it.isSettled()
        // initViewModel runs after parlayContest is assigned, so it sees the new contest.
        this.initViewModel()

        this.parlayContest.rules = it.rules
    }

    // An empty list shows the alive or busted bubble depending on alive, while a null or non-empty
    // list shows the busted bubble unless its hide flag is saved.
    if (entriesResponse.data.entries?.isEmpty() == true) {
        if (this.alive) {
            this.bubbleVisible = 2
        } else {
            this.bubbleBustedVisible = 2
        }
    } else {
        this.bubbleBustedVisible =
            if (prefs?.getHideBalloon("WANNABEES_BUSTED") == true) 2 else 1
    }

    this.loadingAux = true
}
