/*
 * Drives the contest profile screen from its pill state. handlePillsDataLoad maps currentPill to a
 * tab index (0 leaderboard, 1 wannabes, 2 chat), a sub-pill index and the alive flag, then starts
 * the matching entry or leaderboard load. handlePillSelection applies the same index mapping but
 * loads nothing. handlePillsDataLoad reads parlayContest, which loadContestParlay sets from the
 * network along with the title, comment count and button state.
 */
package com.evrerio.us.viewModels.contest

import com.evrerio.us.core.context.result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Clears emptyState and loadingAux, then sets alive from settlement; most branches below overwrite
 * alive again.
 */
fun ContestProfileViewModel.handlePillsDataLoad() {
    this.emptyState = false
    this.loadingAux = false

    // The first pill in pillsGroup is enabled only while the contest is unsettled; an empty
    // pillsGroup would make first() throw.
    if (parlayContest.isSettled()) {
        this.pillsGroup.first().isEnabled = false
        this.alive = false
    } else {
        this.pillsGroup.first().isEnabled = true
        this.alive = true
    }

    when(this.currentPill){
        ContestProfileScreenPills.WANNABEES_STILL_ALIVE -> {
            this.tab = 1
            this.wannabePillSelected = 0
            this.alive = true
            // A settled contest is redirected to WANNABEES_BUSTED and the function re-runs; the
            // BUSTED branch never recurses, so only one extra call happens.
            if (parlayContest.isSettled()) {
                this.currentPill = ContestProfileScreenPills.WANNABEES_BUSTED
                handlePillsDataLoad()
            } else {
                this.loadStillAliveEntries(parlayContestId = parlayContest.id)
            }
        }
        ContestProfileScreenPills.WANNABEES_BUSTED -> {
            this.tab = 1
            this.wannabePillSelected = 1
            this.alive = false
            this.loadBustedEntries()
        }
        ContestProfileScreenPills.WANNABEES_MY_ENTRIES -> {
            this.tab = 1
            this.wannabePillSelected = 3
            this.alive = false
            this.loadUserEntries()
        }
        ContestProfileScreenPills.LEADERBOARD_ALL -> {
            this.tab = 0
            this.leaderboardPillSelected = 0
            this.alive = false
            this.loadLeaderboards()
            this.instructions = true
        }
        ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES -> {
            this.tab = 0
            this.leaderboardPillSelected = 2
            this.alive = false
            this.loadUserEntries()
            this.instructions = false
        }
        ContestProfileScreenPills.CHAT -> {
            this.tab = 2
            // Chat starts no load here; loadingAux is raised instead.
            this.loadingAux = true
        }
        // Same as WANNABEES_STILL_ALIVE, including the settled redirect, which replaces the
        // notification pill in currentPill with plain WANNABEES_BUSTED.
        ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_STILL_ALIVE -> {
            this.tab = 1
            this.wannabePillSelected = 0
            this.alive = true
            if (parlayContest.isSettled()) {
                this.currentPill = ContestProfileScreenPills.WANNABEES_BUSTED
                handlePillsDataLoad()
            } else {
                this.loadStillAliveEntries(parlayContestId = parlayContest.id)
            }
        }
        ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_BUSTED -> {
        }
        ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_MY_ENTRIES -> {
        }
        ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_ALL -> {
            this.tab = 0
            this.leaderboardPillSelected = 0
            this.alive = false
            this.loadLeaderboards()
            this.instructions = true
        }
        ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES -> {
            this.tab = 0
            this.leaderboardPillSelected = 2
            this.alive = false
            this.loadUserEntries()
            this.instructions = false
        }
        ContestProfileScreenPills.FROM_NOTIFICATION_CHAT -> {
            this.loadingAux = true
            this.tab = 2
        }
        ContestProfileScreenPills.NONE -> {
            //Do nothing
        }
    }
}

/**
 * Each notification pill maps to the same indices as its plain pill, and alive is left untouched.
 * Passing NONE keeps currentPill, so the indices for the existing pill are reapplied.
 */
fun ContestProfileViewModel.handlePillSelection(pill: ContestProfileScreenPills) {
    if (pill != ContestProfileScreenPills.NONE) {
        this.currentPill = pill
    }
    when(this.currentPill){
        ContestProfileScreenPills.WANNABEES_STILL_ALIVE, ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_STILL_ALIVE -> {
            this.tab = 1
            this.wannabePillSelected = 0
        }
        ContestProfileScreenPills.WANNABEES_BUSTED, ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_BUSTED -> {
            this.tab = 1
            this.wannabePillSelected = 1
        }
        ContestProfileScreenPills.WANNABEES_MY_ENTRIES, ContestProfileScreenPills.FROM_NOTIFICATION_WANNABEES_MY_ENTRIES -> {
            this.tab = 1
            this.wannabePillSelected = 3
        }
        ContestProfileScreenPills.LEADERBOARD_ALL, ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_ALL -> {
            this.tab = 0
            this.leaderboardPillSelected = 0
        }
        ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES, ContestProfileScreenPills.FROM_NOTIFICATION_LEADERBOARD_MY_ENTRIES -> {
            this.tab = 0
            this.leaderboardPillSelected = 2
        }
        ContestProfileScreenPills.CHAT, ContestProfileScreenPills.FROM_NOTIFICATION_CHAT -> {
            this.tab = 2
            this.loadingAux = true
        }
        ContestProfileScreenPills.NONE -> {
            //Do nothing
        }
    }
}

/**
 * Runs on a new main-thread scope whose SupervisorJob keeps a failure here from cancelling sibling
 * jobs. contestLoadFinished drops to false at once and returns to true only when a response with
 * non-null data arrives, so it stays false when offline or when data is missing.
 */
fun ContestProfileViewModel.loadContestParlay(id: Int, action: (() -> Unit)? = null) {
    contestLoadFinished = false
    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
        // A null client ends the coroutine before any request is made.
        val client = doWhenOnline() ?: return@launch
        val apiResponse = client.getContestParlay(contestId = id)

        apiResponse?.let { response ->
            response.result(this@loadContestParlay, { contest ->
                contest.data?.let { data ->
                    parlayContest = data
                    // The make-parlay button shows only for unsettled contests.
                    showMakeParlayBtn = !data.isSettled()
                    titleContestName = data.name
                    // A missing comment count becomes 0.
                    numComments = data.numComments ?: 0
                    // action runs before contestLoadFinished turns true, so it still sees the flag
                    // as false.
                    action?.invoke()
                    contestLoadFinished = true
                }
            })
        }
    }
}
