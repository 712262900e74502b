package com.evrerio.us.jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.ui.home.HomeActivity
import com.evrerio.us.ui.home.PlaceParlayActivity
import com.evrerio.us.ui.resources.WannaGreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Building and placing a parlay, and a parlay entry's details, from HomeActivity's lobby. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ParlayTest : JobTest() {

    /** Every text and content description on screen (all windows), for failure messages. */
    private fun texts(): String = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes().mapNotNull { n ->
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()?.let { "[$it]" })
    }.joinToString(" | ")

    /** The colours that [text] is drawn in, one per node that shows it. */
    private fun textColors(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().map { n ->
        mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color
    }

    /** Lobby → the contest's card → its details → "Make your parlay": the app starts PlaceParlayActivity, which opens here. */
    private fun openPlaceParlay(home: ActivityScenario<HomeActivity>, contest: String): ActivityScenario<PlaceParlayActivity> {
        // Opens the contest's card, then its details.
        click(contest)
        click("Make your parlay")
        var started: Intent? = null
        assertTrue("PlaceParlayActivity is started; requests ${backend.requests()}\non screen:\n${screen()}",
            waitFor { started = shadowOf(home.activity()).nextStartedActivity; started != null })
        assertEquals(PlaceParlayActivity::class.java.name, started!!.component?.className)
        // Robolectric does not stop the home activity when another starts. This moves it as the
        // system would, and it is resumed by hand after the parlay closes.
        home.moveToState(Lifecycle.State.CREATED) // covered by the new activity
        // Runs the started intent as its own scenario. The caller's use closes it.
        return ActivityScenario.launch(started!!)
    }

    /** On the contest's events: New York Giants (moneyline, 2.10) at Eagles-Giants and Over (1.50) at Commanders-Cowboys. */
    private fun pickGiantsAndOver(parlay: ActivityScenario<PlaceParlayActivity>) {
        // The contest has three events. Index 1 below is the second, and onLast the third.
        assertTrue("the contest's events show; on screen: ${texts()}", waitFor { compose.onAllNodesWithText("See picks").fetchSemanticsNodes().size == 3 })
        compose.onAllNodesWithText("See picks")[1].performClick() // Eagles at Giants
        assertTrue("the event's pick categories show; on screen: ${texts()}", waitFor { shows("Game lines") && shows("Totals") })
        click("Moneyline") // opens the market's card
        click("2.10") // New York Giants' points: the pill picks it
        assertTrue("the pick is counted; on screen: ${texts()}", waitFor { shows("Making picks: 1") })
        parlay.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Cancel") // the unsaved-picks question: keep them and go back to the events
        assertTrue("back on the events; on screen: ${texts()}", waitFor { shows("See picks") && !shows("Game lines") })
        // The picked event's row now counts one pick.
        assertTrue("the picked event counts its pick; on screen: ${texts()}", shows("+1 ", true))
        compose.onAllNodesWithText("See picks").onLast().performClick() // Washington at Dallas
        click("Totals") // not loaded with the names: the category's path expands it
        click("Total Points")
        assertTrue(waitFor { shows("Over") })
        compose.onAllNodesWithText("1.50").onFirst().performClick() // Over's pill
        assertTrue("two picks; on screen: ${texts()}", waitFor { shows("Making picks: 2") })
    }

    @Test
    fun aParlayIsBuiltCheckedAndPlaced() {
        // The balance is read before placing, to check the fee taken.
        val user = signedIn()
        val before = backend.balanceOf(user.id)
        // Entries the user already held, so the new one is found by difference.
        val mine = backend.entriesOf(1).filter { it.userId == user.id }
        launch().use { home ->
            openPlaceParlay(home, "Sunday Showdown").use { parlay ->
                pickGiantsAndOver(parlay)
                click("CONFIRM PICKS")
                assertTrue("the picks are checked and the checkout shows; on screen: ${texts()}\n${backend.requests()}", waitFor { shows("OK") })
                click("OK")
                assertTrue("the entry is placed; on screen: ${texts()}\n${backend.requests()}", waitFor { shows("YOUR ENTRY HAS BEEN PLACED") })
                assertTrue(backend.requests().contains("POST /api/v2/check_picks/"))
                // minus and single fail unless exactly one new entry exists.
                val entry = backend.entriesOf(1).filter { it.userId == user.id }.minus(mine.toSet()).single()
                // The option ids of the two picks, in the order they were made.
                assertEquals(listOf(10111, 10221), entry.selections)
                // The 5.0 entry fee comes off the balance. The 0.001 absorbs floating-point error.
                assertEquals(before - 5.0, backend.balanceOf(user.id), 0.001)
                click("See my entries") // tells the contest's screen to show the user's entries
            }
            // the place-parlay screen closed: back on the contest, the entry shows among the user's entries
            home.moveToState(Lifecycle.State.RESUMED)
            click("My entries")
            assertTrue("the user's entry shows in the contest's entries; on screen: ${texts()}\n${backend.requests()}", waitFor { shows("alice") })
            // "2" is the number of picks on the entry.
            assertTrue("the entry shows with its picks; on screen: ${texts()}", shows("Picks") && shows("2"))
            val entry = backend.entriesOf(1).filter { it.userId == user.id }.minus(mine.toSet()).single()
            click("alice") // its details: the selections the entry was placed with
            assertTrue("the entry's selections show", waitFor { shows("New York Giants") && shows("Over 47.5") })
            assertTrue(backend.requests().contains("GET /api/v2/contest_parlay_entry/${entry.id}/selections/"))
        }
    }

    @Test
    fun anEntryIsPaidWithATicketAndKeepMyPicksKeepsThePicks() {
        val user = signedIn() // alice holds two entry tickets (seed)
        val before = backend.balanceOf(user.id)
        launch().use { home ->
            openPlaceParlay(home, "Sunday Showdown").use { parlay ->
                pickGiantsAndOver(parlay)
                click("CONFIRM PICKS")
                assertTrue("the checkout offers the tickets; on screen: ${texts()}", waitFor { shows("You have 2 entry tickets") })
                assertTrue(shows("Keep picks selected"))
                // The rows top down: index 0 is keep my picks, index 1 the tickets.
                val switches = compose.onAllNodes(isToggleable()) // the checkout's rows, top down: keep my picks, then the tickets
                // The tickets' switch must be enabled, since the user holds tickets.
                switches[1].assertIsEnabled().performClick()
                switches[0].performClick()
                click("OK")
                assertTrue("the entry is placed; on screen: ${texts()}", waitFor { shows("YOUR ENTRY HAS BEEN PLACED") })
                // Paying with a ticket takes one of the two and leaves the balance untouched.
                assertEquals(1, backend.ticketsOf(user.id))
                assertEquals(before, backend.balanceOf(user.id), 0.001)
                click("Go to create another parlay")
                // With keep picks on, the events show with both picks still counted.
                assertTrue("the picks stay selected; on screen: ${texts()}", waitFor { shows("See picks") && shows("Making picks: 2") })
            }
        }
    }

    @Test
    fun theRequirementsCheckRefusesPicksOfOneMarketAndTheBlockedTypesApply() {
        signedIn()
        launch().use { home ->
            openPlaceParlay(home, "Free Roll").use { parlay ->
                click("See picks")
                click("Moneyline")
                // Both picks are in the same market. Only the server's check refuses them; the app
                // counts both.
                click("1.20") // Boston Celtics
                click("3.00") // Brooklyn Nets, in the same market
                assertTrue("two picks; on screen: ${texts()}", waitFor { shows("Making picks: 2") })
                click("CONFIRM PICKS")
                assertTrue("the server's refusal shows; on screen: ${texts()}", waitFor { shows("These picks cannot be combined in one parlay.") })
                assertTrue(backend.requests().contains("POST /api/v2/check_picks/"))
                // The refused check places no entry.
                assertTrue(backend.entriesOf(2).isEmpty())
                click("Spread")
                click("1.60") // Boston Celtics' spread: blocked beside a moneyline by basketball.csv
                assertTrue("the blocked type stops the confirmation; on screen: ${texts()}",
                    waitFor { runCatching { compose.onAllNodesWithText("CONFIRM PICKS").onFirst().assertIsNotEnabled() }.isSuccess })
                // leaving with unsaved picks asks first, on the picks and on the events
                parlay.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                assertTrue("leaving with conflicting picks asks first; on screen: ${texts()}", waitFor { shows("Unresolved conflicting") })
                click("Leave and clear")
                assertTrue("back on the events; on screen: ${texts()}", waitFor { shows("Free Roll") && !shows("Game lines") })
                parlay.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                // Leaving the picks cleared the conflict, but the remaining picks still ask before
                // closing.
                click("Leave and remove picks") // the picks left ask again
                assertTrue("the place-parlay screen closes", waitFor { parlay.activity().isFinishing })
            }
        }
    }

    @Test
    fun anEntrysDetailsShowItsSelectionsWithResultsAndItsChat() {
        signedIn()
        // The finally puts the option back to pending so later tests see it open.
        backend.settleOption(10112, "won") // bob's Philadelphia Eagles pick
        try {
            launch().use {
                click("Sunday Showdown")
                click("bob")
                assertTrue("the selections show; on screen: ${texts()}", waitFor { shows("Philadelphia Eagles") && shows("Boston Celtics") })
                // A won pick shows its points.
                assertTrue("the won pick's points count; on screen: ${texts()}", shows("1.40"))
                // Each node's colour is read from its laid-out text style.
                assertTrue("the won pick's card draws it as won (green)", textColors("Philadelphia Eagles").contains(WannaGreen))
                assertFalse("the open pick's card does not", textColors("Boston Celtics").contains(WannaGreen))
                assertTrue(backend.requests().contains("GET /api/v2/contest_parlay_entry/501/selections/"))
                click("Chat")
                assertTrue("the entry's chat loads; requests ${backend.requests()}", waitFor { backend.requests().any { it.startsWith("GET /api/v2/post/") && "contest_parlay_entry=501" in it } })
            }
        } finally {
            backend.settleOption(10112, "pending")
        }
    }

    @Test
    fun withoutEnoughBalanceTheQuickPurchaseOpensAndNoEntryIsPlaced() {
        val user = signedIn("carol", "Carol#2024") // no money
        launch().use { home ->
            openPlaceParlay(home, "Sunday Showdown").use { parlay ->
                pickGiantsAndOver(parlay)
                click("CONFIRM PICKS")
                click("OK")
                assertTrue("the quick purchase opens; on screen: ${texts()}", waitFor { shows("INSUFFICIENT FUNDS TITLE") })
                // The entry was requested and refused for want of funds. That refusal opens the
                // quick purchase.
                assertTrue(backend.requests().contains("POST /api/v2/entry/"))
                // the sheet's payment method (its row shows no name yet): Card; its button starts a deposit of the entry fee
                compose.onAllNodesWithText("").onFirst().performClick()
                click("Card")
                click("CREATE PARLAY")
                // The deposit request is asynchronous, so this waits for it to be recorded.
                assertTrue("a deposit starts", waitFor { backend.transactions().any { it.userId == user.id } })
                val txn = backend.transactions().single { it.userId == user.id }
                // The deposit's amount is the 5.0 entry fee.
                assertEquals(listOf("deposit", "pending", 5.0), listOf(txn.type, txn.status, txn.amount)) // the cashier leaves it unpaid
                assertTrue(backend.entriesOf(1).none { it.userId == user.id })
                // No entry and no money: an unpaid deposit credits nothing.
                assertEquals(0.0, backend.balanceOf(user.id), 0.001)
            }
        }
    }
}
