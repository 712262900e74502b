/*
 * Drives a contest's details screen in the running app and checks both what it shows and which
 * requests reach the backend. Each test signs in, launches the app and opens a contest card from
 * the lobby through openContest, then switches lists through pick. pick notes how many requests
 * the backend has logged before the click, so only requests sent after it can end the wait.
 * Entries are placed straight over HTTP by placeEntry, and option results or contest status are
 * changed on the backend. Each test undoes those changes in a finally block, so later tests of the
 * run see contest 1 as seeded.
 */
package com.evrerio.us.jobs

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import com.evrerio.us.ui.home.PlaceParlayActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A contest's details (leaderboard, wannabees still alive / busted, my entries, make parlay), opened from the lobby.
 * The stand-in is shared by the tests of a run: what a test changes in it (results, a contest's status) it puts back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ContestDetailsTest : JobTest() {

    /**
     * Prints the semantics tree of every root with unlimited depth, so a failure message carries
     * the whole screen.
     */
    private fun tree() = compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)

    /** An entry placed through the stand-in's REST API (paid with an entry ticket), as the parlay job leaves it. */
    private fun placeEntry(token: String, contestId: Int, vararg picks: Int) {
        // The picks go as a JSON list of option ids, and use_entry_tickets asks for payment by
        // ticket, which is why each test grants the user one ticket before calling this.
        val body = Gson().toJson(mapOf("contest_parlay" to contestId, "selections" to picks.toList(), "use_entry_tickets" to true))
        // The call is synchronous, and use closes the response once its status code is read.
        val code = OkHttpClient().newCall(Request.Builder().url(backend.apiUrl + "entry/").header("Authorization", "Token $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.code }
        // A refused entry fails here, before any screen is launched, so it cannot be mistaken for
        // a fault of the screen.
        assertEquals(201, code)
    }

    /** Opens the contest's card in the lobby; its leaderboard loads (the tabs and pills take clicks once a list has loaded). */
    private fun openContest(name: String) {
        click(name)
        // Both texts must be shown, so the caller carries on only once the list itself has loaded,
        // not just the tab row.
        assertTrue("the contest's leaderboard shows; on screen:\n${tree()}", waitFor { shows("Wannabees") && shows("Points", true) })
    }

    /** Clicks a tab or pill of the details and waits for the list it asks the stand-in for. */
    private fun pick(label: String, path: String) {
        // Snapshot of the request log's size. drop(before) below skips the older entries, so an
        // identical earlier request cannot end the wait. For example, with 5 requests already
        // logged, only the sixth and later are checked.
        val before = backend.requests().size
        click(label)
        assertTrue("$label loads; on screen:\n${tree()}", waitFor { backend.requests().drop(before).any { it.startsWith(path) } && shows("Points", true) })
    }

    /**
     * Top edge, in root coordinates, of the first node with this text; a smaller value is higher
     * on screen. first() throws if nothing matches, so callers wait for the text before calling
     * this.
     */
    private fun top(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().first().boundsInRoot.top

    @Test
    fun theLeaderboardRanksTheEntriesByPointsAndMyEntriesAreMine() {
        // The lobby filter below leads to settled contests; the one opened is contest 3, as the
        // asserted request paths show.
        signedIn("bob", "Hunter22!")
        launch().use { scenario ->
            click("/")                                                  // the lobby's filter: settled contests
            click("Settled")
            click("APPLY")
            openContest("Weekend Soccer Cup")                           // bob 3.5 points (both picks won), carol 1.7 (one lost)
            assertTrue("the leaderboard shows both entries; on screen:\n${tree()}", waitFor { shows("bob") && shows("carol") })
            // The ranking is read from the layout, by comparing the two rows' vertical positions.
            assertTrue("bob ranks above carol", top("bob") < top("carol"))
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/contest_parlays/3/leaderboard/") })

            pick("My entries", "GET /api/v2/contest_parlays/3/my_entries/")
            // The my_entries list holds only the signed-in user's entries, so carol's row must be
            // gone.
            assertTrue("my entries: bob's only; on screen:\n${tree()}", waitFor { shows("bob") && !shows("carol") })
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/contest_parlays/3/my_entries/") })

            click("bob")                                                // an entry's details, then back to the contest
            assertTrue(waitFor { !shows("Wannabees") })
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Coming back from the entry restores the My entries list that was selected before,
            // not the leaderboard.
            assertTrue("my entries show again; on screen:\n${tree()}", waitFor { shows("Wannabees") && shows("bob") && !shows("carol") })
            pick("Wannabees", "GET /api/v2/contest_parlays/3/busted/")           // the tabs respond again (a settled contest: busted)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } // back home: the contest leaves the back stack
            assertTrue(waitFor { homeShows() })
            // Inspects the navigation back stack directly: no destination whose route starts with
            // contest_details may remain, so the contest screen was popped rather than left under
            // home.
            scenario.onActivity { a -> assertTrue("the contest is off the back stack", a.viewModel.homeNavigatorController.currentBackStack.value.none { it.destination.route?.startsWith("contest_details") == true }) }
        }
    }

    @Test
    fun theWannabeesSplitStillAliveFromBustedByThePicksResults() {
        // A fresh account, so its single entry is the only one the test adds to contest 1.
        val user = signedUpNew("wb")
        backend.grantTickets(user.id, 1)
        placeEntry(user.token, 1, 10111, 20112)                          // Giants + Nets; bob's seeded entry: Eagles + Celtics
        backend.settleOption(10111, "lost")                              // the Giants lost: the new entry is busted
        // The finally block puts option 10111 back to pending even when an assertion fails,
        // because other tests rely on contest 1 being unsettled.
        try {
            launch().use {
                openContest("Sunday Showdown")
                // On this open contest, Wannabees first asks for still_alive; Busted is then
                // picked within it.
                pick("Wannabees", "GET /api/v2/contest_parlays/1/still_alive/")
                assertTrue("still alive: bob, not ${user.username}; on screen:\n${tree()}",
                    waitFor { shows("bob") && !shows(user.username) })
                assertTrue(backend.requests().any { it.startsWith("GET /api/v2/contest_parlays/1/still_alive/") })
                pick("Busted", "GET /api/v2/contest_parlays/1/busted/")
                assertTrue("busted: ${user.username}, not bob; on screen:\n${tree()}",
                    waitFor { shows(user.username) && !shows("bob") })
                assertTrue(backend.requests().any { it.startsWith("GET /api/v2/contest_parlays/1/busted/") })
            }
        } finally {
            backend.settleOption(10111, "pending")
        }
    }

    @Test
    fun bustedEntriesBeyondAPageLoadTheNextPageAtTheBottom() {
        signedIn()
        val others = List(21) { signedUpNew("pg", session = false) }     // 21 busted entries: the stand-in pages by 20
        // Every new user gets one ticket and the same two picks, so settling option 10111 below
        // busts all 21 entries at once.
        others.forEach { backend.grantTickets(it.id, 1); placeEntry(it.token, 1, 10111, 20112) }
        backend.settleOption(10111, "lost")
        try {
            launch().use {
                openContest("Sunday Showdown")
                pick("Wannabees", "GET /api/v2/contest_parlays/1/still_alive/")
                pick("Busted", "GET /api/v2/contest_parlays/1/busted/")
                assertTrue("the first page shows; on screen:\n${tree()}", waitFor { shows(others[0].username) })
                // The last node with a scroll-to-index action is taken as the busted list.
                val list = compose.onAllNodes(hasScrollToIndexAction()).onLast()
                list.performScrollToIndex(20)                               // the header, then the first page's 20 entries
                assertTrue("the next page is asked for; requests ${backend.requests().takeLast(10)}",
                    waitFor { backend.requests().any { it.startsWith("GET /api/v2/contest_parlays/1/busted/?") && "offset=20" in it } })
                // Counts the lost entries of contest 1 under the state lock. Seeded busted entries
                // are included as well as the 21 new ones. With the header at index 0, index
                // busted is the last entry's row; for example, 21 lost entries put the last one at
                // index 21.
                val busted = synchronized(backend.state) { backend.state.ranked(1).count { backend.state.entryStatus(it) == "lost" } }
                assertTrue("the last busted entry (the newest) is in the list; on screen:\n${tree()}",
                    waitFor { runCatching { list.performScrollToIndex(busted) }.isSuccess && shows(others[20].username) })
            }
        } finally {
            backend.settleOption(10111, "pending")
            val ids = others.map { it.id }.toSet()
            // Removes the 21 users' entries under the lock, so later tests see contest 1's seeded
            // entries only; the accounts themselves stay.
            synchronized(backend.state) { backend.state.entries.values.removeAll { it.userId in ids } }
        }
    }

    @Test
    fun makeYourParlayStartsPlaceParlayWithTheContest() {
        signedIn()
        launch().use { scenario ->
            openContest("Sunday Showdown")
            click("Make your parlay")
            val activity = scenario.activity()
            var started: android.content.Intent? = null
            assertTrue("PlaceParlayActivity starts; requests ${backend.requests()}",
                waitFor { started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity; started != null })
            assertEquals(PlaceParlayActivity::class.java.name, started!!.component?.className)
            // The contest travels as JSON in the parlay_item extra, and its id must be contest
            // 1's.
            val contest = JsonParser.parseString(started!!.getStringExtra("parlay_item")).asJsonObject
            assertEquals(1, contest["id"].asInt)
            // The click checks the contest with the backend before starting the parlay screen.
            assertTrue(backend.requests().contains("GET /api/v2/check_contest/1/"))
        }
    }

    @Test
    fun makeYourParlayOnAContestClosedMeanwhileShowsWhyAndStartsNothing() {
        signedIn()
        launch().use { scenario ->
            openContest("Sunday Showdown")
            // The details were loaded while the contest was open, so only the request made on the
            // click can learn that it has closed.
            backend.settleContest(1)                                     // closes while its details are open
            try {
                click("Make your parlay")
                assertTrue("the closed-contest dialog shows; on screen:\n${tree()}",
                    waitFor { shows("CONTEST CLOSED") && shows("Sunday Showdown is closed to new entries.") })
                // The safe calls make this pass both when nothing was started and when some other
                // activity was.
                assertFalse(shadowOf(scenario.activity()).nextStartedActivity?.component?.className == PlaceParlayActivity::class.java.name)
            } finally {
                // Reopens contest 1 directly in the backend's state, under its lock, for the tests
                // that follow.
                synchronized(backend.state) { backend.state.contest(1)["contest_status"] = "Open" }
            }
        }
    }
}
