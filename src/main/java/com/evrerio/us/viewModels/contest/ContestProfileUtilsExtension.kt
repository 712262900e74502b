/*
 * Contest profile helpers for paging entries, checking that a contest is still open and showing an
 * in-app popup for it. Paging depends on next: loadNext appends a page only when next is non-empty
 * and then resets it from the response. checkContestAvailability runs the caller's action on
 * success and opens the closed-contest dialog on failure.
 */
package com.evrerio.us.viewModels.contest

import com.evrerio.us.core.context.result
import com.evrerio.us.viewModels.InAppPopupViewModel
import kotlin.collections.mapOf

fun ContestProfileViewModel.loadNext() {
    // An empty next means no more pages, so the call does nothing.
    if(this.next.isNotEmpty()) {
        load {
            doWhenOnline()?.getStillAliveNextPage(this.next)?.let { it.result(this, { contestResponse ->
                this.next = contestResponse.next ?: ""

                contestResponse.data.entries?.let {
                    this.entries.addAll(it)
                    // The count tracks the list size, so the check below sees the total.
                    this.itemsEntriesCount += it.count()
                }
                // Outside the "my entries" pills, the next page is kept only once 100 entries are loaded
                if (this.currentPill != ContestProfileScreenPills.WANNABEES_MY_ENTRIES &&
                    this.currentPill != ContestProfileScreenPills.LEADERBOARD_MY_ENTRIES
                ) {
                    // Example: with 60 entries on the still-alive pill, next becomes empty and
                    // paging stops, while at 100 or more the response's next is kept.
                    this.next = if (this.itemsEntriesCount >= 100) {
                        contestResponse.next ?: ""
                    } else {
                        ""
                    }
                }
            }) }
        }
    }
}

fun ContestProfileViewModel.checkContestAvailability(id: Int, action: (() -> Unit)? = null) {
    load(true) {
        doWhenOnline()?.checkContestAvailability(id)
            ?.let { it.result(this, { action?.invoke() }, { contestResp ->
                this.setLoading(false)
                contestResp?.let { response ->
                    this.errorData = response.data
                    this.showContestClosedDialog = true
                }
            }) }
    }
}

fun ContestProfileViewModel.loadContestInAppPopup(slug: String, action: (() -> Unit)? = null) {
    // No popup is requested without an active session or a context, and the contest id is sent as
    // a string parameter.
    if (prefs?.isSessionActive == true) {
        context?.let { context ->
            InAppPopupViewModel.loadSpecificPopup(
                slug = slug,
                params = mapOf(Pair("contest_parlay_id", this.forPopupsContestId.toString())),
                context = context,
                action = { action?.invoke() }
            )
        }
    }
}
