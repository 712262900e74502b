/*
 * Drives the app under Robolectric to check the entry-tickets screen reached from the home side
 * menu. Each test signs up a new account, gives it some tickets on the backend, launches the app
 * and opens the screen through openEntryTickets. It then waits on the Compose tree and on the
 * backend's request log. The three cases are a short list with its expiration date, paging past
 * the first page, and the empty state.
 */
package com.evrerio.us.jobs

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The entry tickets the user holds (free plays), from the side menu, with paging. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FreePlaysTest : JobTest() {

    /**
     * Prints the whole semantics tree with no depth limit, so that a failing assertion's message
     * shows everything on screen.
     */
    private fun tree() = compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)


    private fun openEntryTickets() {
        // Matching menuButton, and not only homeShows, matters: the bottom tabs carry the same
        // content description, and only the header's button also has the text "Menu".
        assertTrue("home shows", waitFor { homeShows() && compose.onAllNodes(menuButton).fetchSemanticsNodes().isNotEmpty() })
        compose.onAllNodes(menuButton).onFirst().performClick()
        click("Entry tickets")
    }

    /**
     * Counts the nodes whose text is exactly this label, which is one for each ticket row shown.
     */
    private fun ticketsShown() = compose.onAllNodesWithText("Ticket free to play").fetchSemanticsNodes().size

    @Test
    fun theTicketsHeldShowWithTheirExpiration() {
        val user = signedUpNew("fp")
        backend.grantTickets(user.id, 2)
        launch().use {
            openEntryTickets()
            assertTrue("the two tickets show; requests ${backend.requests()}\non screen:\n${tree()}", waitFor { ticketsShown() == 2 })
            // The expected expiration is 30 days after today's UTC date in ISO form, matched as a
            // substring of the row's text.
            val expires = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(30).toString()
            assertTrue("the expiration shows; on screen:\n${tree()}", shows(expires, true))
            // Showing the list must leave both tickets held on the backend, so opening the screen
            // spends none.
            assertEquals(2, backend.ticketsOf(user.id))
        }
    }

    @Test
    fun moreTicketsThanAPageLoadTheNextPageAtTheBottom() {
        val user = signedUpNew("fp")
        backend.grantTickets(user.id, 25)                 // the stand-in pages by 20
        launch().use {
            openEntryTickets()
            assertTrue("the first page shows; on screen:\n${tree()}", waitFor { ticketsShown() > 0 })
            // Index 19 is the last row of a 20-item first page, and reaching it is what asks for
            // more.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(19)
            assertTrue("the next page is asked for; requests ${backend.requests()}",
                waitFor { backend.requests().any { it.startsWith("GET /api/v2/entry_tickets/?") && "offset=20" in it } })
            // performScrollToIndex throws while index 24 is not yet in the list, so runCatching
            // turns it into a poll that succeeds once all 25 rows are loaded.
            assertTrue("all 25 tickets are in the list", waitFor { runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToIndex(24) }.isSuccess })
        }
    }

    @Test
    fun withoutTicketsTheEmptyStateShows() {
        signedUpNew("fp")
        launch().use {
            openEntryTickets()
            // Only the last 15 requests go into the message, which keeps a failure readable.
            assertTrue("the empty state shows; requests ${backend.requests().takeLast(15)}\non screen:\n${tree()}", waitFor { shows("YOU ARE BROKE") })
            assertEquals(0, ticketsShown())
        }
    }
}
