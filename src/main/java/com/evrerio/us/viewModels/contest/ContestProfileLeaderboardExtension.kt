/*
 * Loads the contest leaderboard, reusing the cached response after returning from an entry and
 * otherwise fetching afresh.
 */
package com.evrerio.us.viewModels.contest

import com.evrerio.us.core.context.result

fun ContestProfileViewModel.loadLeaderboards(){
    // When the cached response is handled, no request is made.
    if (this.backFromEntry && this.handleWannabeesFromBackEntry(this.leaderboardAllLastResponse)){
        return
    }else{
        // Paging is reset so the fetch restarts from the first page.
        this.next = ""
        this.itemsEntriesCount = 0
        load(true) {
            doWhenOnline()?.getLeaderboard(this.parlayContest.id)
                ?.let { it.result(this, { response ->
                    this.leaderboardAllLastResponse = response
                    handleWannabeesResponse(response)
                }) }
        }
    }
}
