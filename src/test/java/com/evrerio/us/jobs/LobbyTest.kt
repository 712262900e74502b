/*
 * Checks the home lobby under a signed-in session. It covers the contest list with its filter
 * sheet (entry fee and status), switching between the pager's tabs, back-button handling across
 * tabs, and the short form of entry counts. The filter helper opens the sheet from its pill,
 * clicks the given choices in order and applies them. After each step the tests wait for contest
 * names to appear or disappear, and then look for the matching query in the backend's request log.
 */
package com.evrerio.us.jobs

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import com.evrerio.us.core.utils.handleKM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home lobby (the pager's tabs, the contests and their filters), from HomeActivity with a session (a card opening its contest: ContestDetailsTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LobbyTest : JobTest() {

    /**
     * Prints the whole semantics tree with no depth limit, for failure messages only.
     */
    private fun tree() = compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)

    /**
     * The bottom tabs share the "menu button" description with the header's button; the Tab role
     * picks out only the tabs, and their order gives the indexes used below.
     */
    private val tab = hasContentDescription("menu button") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    private fun filter(vararg choices: String) {
        compose.mainClock.advanceTimeBy(600)          // the pill takes one click each 500 ms (clickableOnce)
        click("/")                                   // the filter pill ("Open / All")
        // The pill is matched by the "/" in its label, as a substring of nothing else; the sheet
        // is known by its "Filters" title.
        assertTrue("the filter sheet shows; on screen:\n${tree()}", waitFor { shows("Filters") })
        // Choices are clicked in the order given, so one sheet can change more than one setting
        // before APPLY.
        choices.forEach { click(it) }
        click("APPLY")
    }

    @Test
    fun theLobbyListsTheOpenContestsAndFiltersThemByEntryFeeAndStatus() {
        signedIn()
        launch().use {
            assertTrue("the open contests show; requests ${backend.requests()}\non screen:\n${tree()}",
                waitFor(20_000) { shows("Sunday Showdown") && shows("Free Roll") })
            // At first only open contests are listed, so the settled one is absent.
            assertFalse(shows("Weekend Soccer Cup"))

            filter("Free entry")
            assertTrue("only the free contest shows; on screen:\n${tree()}", waitFor { shows("Free Roll") && !shows("Sunday Showdown") })
            // The free-entry choice reaches the backend as fee=free in the contest list query.
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/contest_parlays/?") && "fee=free" in it })

            filter("All", "Settled")
            // After choosing All and then Settled, the settled contest shows and the open free one
            // does not.
            assertTrue("the settled contest shows; on screen:\n${tree()}", waitFor { shows("Weekend Soccer Cup") && !shows("Free Roll") })
            // The status choice is sent as status=Settled.
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/contest_parlays/?") && "status=Settled" in it })
        }
    }

    @Test
    fun thePagersTabsShowTheirSections() {
        signedIn()
        launch().use {
            assertTrue(waitFor { shows("Sunday Showdown") })
            // Tab 3 shows the profile, recognised by its Edit text and by the contests going away.
            compose.onAllNodes(tab)[3].performClick()
            assertTrue("the profile tab shows; on screen:\n${tree()}", waitFor { shows("Edit") && !shows("Sunday Showdown") })
            compose.onAllNodes(tab)[0].performClick()
            assertTrue("back on the contests; on screen:\n${tree()}", waitFor { shows("Sunday Showdown") })
        }
    }

    @Test
    fun backOnAnotherTabReturnsToTheContestsAndThenLeaves() {
        signedIn()
        launch().use { scenario ->
            assertTrue(waitFor { shows("Sunday Showdown") })
            compose.onAllNodes(tab)[3].performClick()
            assertTrue(waitFor { shows("Edit") && !shows("Sunday Showdown") })
            // The first back press from another tab goes back to the contests instead of leaving.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            assertTrue("back on the contests; on screen:\n${tree()}", waitFor { shows("Sunday Showdown") })
            assertFalse(scenario.activity().isFinishing)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // A second back press on the contests finishes the activity.
            assertTrue(waitFor { scenario.activity().isFinishing })
        }
    }

    @Test
    fun entryCountsShortenToThousandsAndMillions() {
        // Counts under 1000 stay as they are; thousands get one decimal and "k", as 1500 gives
        // 1.5k and 15000 gives 15.0k; millions get one decimal and "m", as 1234567 gives 1.2m.
        assertEquals(listOf("999", "1.5k", "15.0k", "150.0k", "1.2m", "12.3m"),
            listOf("999", "1500", "15000", "150000", "1234567", "12345678").map { it.handleKM() })
    }
}
