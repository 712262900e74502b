/*
 * Extension functions on ContestProfileViewModel load three lists of contest entries: still-alive,
 * busted, and one user's entries. Each loader first tries to restore its cached last response when
 * the screen returns from an entry. Otherwise it resets the paging state, fetches from the online
 * client and caches the reply. handleWannabeesResponse then shows the pills, stores the next
 * cursor and updates the empty state.
 */
package com.evrerio.us.viewModels.contest

import com.evrerio.us.core.context.result
import com.evrerio.us.models.ContestEntryResponse

fun ContestProfileViewModel.loadStillAliveEntries(parlayContestId: Int) {
    // A cached response on the way back from an entry is reused, so no request is sent.
    if (backFromEntry && handleWannabeesFromBackEntry(stillAliveLastResponse)) {
        return
    }

    // Clearing the cursor and count restarts paging from the first page.
    next = ""
    itemsEntriesCount = 0

    load {
        // A null client ends the load without a request.
        val client = doWhenOnline() ?: return@load
        val response = client.getStillAliveContestEntries(parlayContestId)

        (response ?: return@load).result(this, { my ->
            stillAliveLastResponse = my

            handleWannabeesResponse(my)

            // fromNotification is cleared before scrolling, so the jump to page 2 happens only
            // once per notification.
            if (fromNotification) {
                fromNotification = false

                scrollToPage(2)
            }
        })
    }
}

fun ContestProfileViewModel.loadBustedEntries() {
    if (backFromEntry && handleWannabeesFromBackEntry(bustedLastResponse)) {
        return
    }

    next = ""
    itemsEntriesCount = 0

    load {
        val client = doWhenOnline() ?: return@load
        val response = client.getBustedContestEntries(parlayContest.id)

        (response ?: return@load).result(this, { my ->
            bustedLastResponse = my

            handleWannabeesResponse(my)
        })
    }
}

fun ContestProfileViewModel.loadUserEntries() {
    if (backFromEntry && handleWannabeesFromBackEntry(userEntriesLastResponse)) {
        return
    }

    next = ""
    itemsEntriesCount = 0

    // loadMyEntries selects the current user's endpoint; otherwise the entries of userId are
    // fetched.
    if (loadMyEntries) {
        load(true) {
            val client = doWhenOnline() ?: return@load
            val response = client.getMyEntriesContestEntries(parlayContest.id)

            (response ?: return@load).result(this, { my ->
                userEntriesLastResponse = my

                handleWannabeesResponse(my)
            })
        }
    } else {
        load(true) {
            val client = doWhenOnline() ?: return@load
            val response = client.getUserContestEntries(parlayContest.id, userId.toString())

            (response ?: return@load).result(this, { my ->
                userEntriesLastResponse = my

                handleWannabeesResponse(my)
            })
        }
    }
}

fun ContestProfileViewModel.handleWannabeesResponse(my: ContestEntryResponse) {
    showPills = true
    // A null cursor becomes the same empty value the loaders reset to.
    next = my.next ?: ""
    manageEmptyState(my)
}

/** Returns false when there is no cached response to restore (the loader then loads from the server). */
fun ContestProfileViewModel.handleWannabeesFromBackEntry(lastResponse: ContestEntryResponse?): Boolean {
    // Restores the cached response with the entries already loaded on screen
    lastResponse?.let { res ->
        res.next = next
        // Copying the on-screen entries keeps any later pages already loaded.
        res.data.entries = entries.toList()

        handleWannabeesResponse(res)
    }

    // The flag is cleared even with no cache, so the caller's fetch goes to the server.
    backFromEntry = false
    return lastResponse != null
}
