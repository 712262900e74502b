/*
 * Checks the global search opened from the home header. Typing sends a user search to the backend,
 * and opening a found user's profile stores that user as a recent search. Recent searches can be
 * removed one at a time or cleared together. Each test starts with no recent searches, signs in,
 * launches, and goes through openSearch, type and searchAndOpen. Those helpers keep the needed
 * order: open the screen, wait out the field's disabled spell, clear and type, wait for a result,
 * then click it. Assertions look at the screen, at the stored preferences and at the backend's
 * request log.
 */
package com.evrerio.us.jobs

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.core.preferences.clearRecentGlobalSearch
import com.evrerio.us.core.preferences.getRecentGlobalSearch
import com.evrerio.us.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The global search from the home header: users found by what was typed, recent searches kept, removed, cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GlobalSearchTest : JobTest() {

    /**
     * Prints the whole semantics tree with no depth limit, for failure messages only.
     */
    private fun tree() = compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)

    /** The recent searches live in the app's DataStore, which outlives a test here: each test starts without any. */
    @Before
    fun noRecentSearches() = prefs.clearRecentGlobalSearch()

    private fun openSearch() {
        // The header's search button may not be composed yet right after launch or after going
        // back, so it is waited for before the click.
        assertTrue("home shows", waitFor { compose.onAllNodesWithContentDescription("search button").fetchSemanticsNodes().isNotEmpty() })
        compose.onAllNodesWithContentDescription("search button").onFirst().performClick()
        // Either text means the search screen is up: the first shows when there are no recent
        // searches, and "Recent" shows when there are some.
        assertTrue("the search screen shows; on screen:\n${tree()}", waitFor { shows("SEARCH FOR OTHER USERS") || shows("Recent") })
    }

    private fun type(text: String) {
        compose.mainClock.advanceTimeBy(700)            // the field is disabled for 600 ms each time the screen shows
        // performTextClearance throws while the field is still disabled, so it is retried until it
        // works; clearing also drops any term left from an earlier search.
        assertTrue("the search field is enabled", waitFor { runCatching { compose.onNode(hasSetTextAction()).performTextClearance() }.isSuccess })
        // An empty text leaves the field just cleared.
        if (text.isNotEmpty()) compose.onNode(hasSetTextAction()).performTextInput(text)
    }

    /**
     * Counts search requests by path prefix, so the count rises each time the screen searches
     * again.
     */
    private fun searches() = backend.requests().count { it.startsWith("GET /api/v2/global_search/") }
    /**
     * True once the navigation controller's current route starts with user_profile, and false
     * while there is no current destination.
     */
    private fun onProfile(scenario: ActivityScenario<HomeActivity>) =
        scenario.activity().viewModel.homeNavigatorController.currentDestination?.route?.startsWith("user_profile") == true

    /**
     * Searches [term] and opens the user shown as [handle] ("@name"): the user's profile opens. Then back on the search,
     * which searches its term again, and back home (the search's back clears the term).
     */
    private fun searchAndOpen(scenario: ActivityScenario<HomeActivity>, term: String, handle: String) {
        type(term)
        assertTrue("\"$handle\" is found; requests ${backend.requests().takeLast(8)}\non screen:\n${tree()}", waitFor { shows(handle) })
        click(handle)
        assertTrue("the user's profile opens; requests ${backend.requests().takeLast(8)}", waitFor { onProfile(scenario) })
        // Taking the count before going back lets the wait below tell a fresh search apart from
        // results already on screen.
        val before = searches()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertTrue("the search shows its results again", waitFor { searches() > before && shows(handle) })
        // The condition never holds, so this simply runs the clocks for one second before the next
        // back press.
        waitFor(1_000) { false }                        // its answer lands
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertTrue("home shows", waitFor { homeShows() })
    }

    @Test
    fun typingFindsUsersAndOpeningOneKeepsItAsARecentSearch() {
        signedIn()
        launch().use { scenario ->
            openSearch()
            type("bo")
            assertTrue("bob is found; requests ${backend.requests()}\non screen:\n${tree()}", waitFor { shows("@bob") })
            // The term is a path segment and the query asks for users: typing "bo" gives a request
            // starting with GET /api/v2/global_search/bo/? that carries type=user.
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/global_search/bo/?") && "type=user" in it })

            searchAndOpen(scenario, "bo", "@bob")
            // The opened user's short_name is stored, not the typed term.
            assertEquals(listOf("bob"), prefs.getRecentGlobalSearch().map { it.short_name })
            // Opening the search again without typing shows the recent list.
            compose.onAllNodesWithContentDescription("search button").onFirst().performClick()
            assertTrue("the recent searches show; on screen:\n${tree()}", waitFor { shows("Recent") && shows("@bob") })
        }
    }

    @Test
    fun recentSearchesAreRemovedOneByOneOrCleared() {
        signedIn()
        launch().use { scenario ->
            openSearch()
            searchAndOpen(scenario, "bob", "@bob")
            // searchAndOpen ends back home, so the search has to be opened again for the second
            // user.
            openSearch()
            searchAndOpen(scenario, "carol", "@carol")
            compose.onAllNodesWithContentDescription("search button").onFirst().performClick()
            assertTrue("both recent searches show; on screen:\n${tree()}", waitFor { shows("Recent") && shows("@bob") && shows("@carol") })

            // The remove icons are matched by the content description "null", and the first match
            // is taken.
            compose.onAllNodes(hasContentDescription("null")).onFirst().performClick()      // the newest first: carol
            assertTrue("carol is removed; on screen:\n${tree()}", waitFor { !shows("@carol") && shows("@bob") })
            // The store is checked as well as the screen, so a removal that only hides the row
            // would fail.
            assertEquals(listOf("bob"), prefs.getRecentGlobalSearch().map { it.short_name })

            click("Clear all")
            // With the list empty, the screen falls back to its no-recent-searches text.
            assertTrue("no recent searches are left; on screen:\n${tree()}", waitFor { shows("SEARCH FOR OTHER USERS") && !shows("@bob") })
            assertTrue(prefs.getRecentGlobalSearch().isEmpty())
        }
    }
}
