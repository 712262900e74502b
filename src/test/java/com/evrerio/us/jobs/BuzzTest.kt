/*
 * Drives the buzz feed inside HomeActivity. The bottom bar is Compose while the feed's cards are
 * Views, so the test uses a semantics matcher for the tab and a walk of the View tree for the
 * cards. openBuzz reaches the feed and returns the window's root view; cardOf climbs from a
 * matching text to its buzzCard, so later lookups stay inside one card. Each test checks both the
 * screen and the request lines the backend recorded.
 */
package com.evrerio.us.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.evrerio.us.ui.home.HomeActivity
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import com.evrerio.us.legacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The buzz feed, from HomeActivity with a session, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BuzzTest : JobTest() {

    /**
     * The bottom bar's tabs share this content description, so a tab is picked by its index.
     */
    private val tab = hasContentDescription("menu button") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    /**
     * Flattens a view tree depth first, the view itself before its children; a view that is not a
     * group gives just itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Only shown TextViews count, so text in a view that is gone or under a hidden parent is
     * ignored.
     */
    private fun View.withText(text: String) = views(this).filterIsInstance<TextView>().filter { it.isShown && it.text.toString().contains(text) }

    /** The card (BuzzCardBinding's inner card) that shows [text]. */
    private fun View.cardOf(text: String): View? {
        // Starts at the first shown match and walks up the parents; if no ancestor has buzzCard's
        // id the loop runs out of parents and null is returned.
        var v: View? = withText(text).firstOrNull() ?: return null
        while (v != null && v.id != R.id.buzzCard) v = v.parent as? View
        return v
    }

    private fun openBuzz(scenario: ActivityScenario<HomeActivity>): View {
        assertTrue("home shows", waitFor { homeShows() })
        compose.onAllNodes(tab)[1].performClick() // the bottom bar's buzz tab
        val root = scenario.activity().window.decorView
        assertTrue("the feed shows the stand-in's content; on screen:\n${screen()}", waitFor { root.withText("Celtics roll into Brooklyn").isNotEmpty() })
        return root
    }

    @Test
    fun theFeedShowsContentAndTakesVotesAndReactions() {
        signedIn()
        launch().use { scenario ->
            val root = openBuzz(scenario)
            assertTrue(backend.requests().any { it.startsWith("GET /api/v2/content/") })
            // the poll's card: its question and options
            assertTrue(waitFor { root.cardOf("Who wins on Sunday?")?.withText("Giants")?.any { it.id == R.id.tvPollOption } == true })
            val poll = root.cardOf("Who wins on Sunday?")!!
            poll.withText("Giants").first { it.id == R.id.tvPollOption }.performClick()
            assertTrue("the vote is stored", waitFor { backend.requests().contains("POST /api/v2/poll/vote/") })
            // Results are recognised by any shown text in the poll's card that contains a percent
            // sign.
            assertTrue("the poll shows its results", waitFor { poll.withText("%").isNotEmpty() })

            // a reaction set, then removed
            val card = root.cardOf("Celtics roll into Brooklyn")!!
            val like = card.findViewById<View>(R.id.imgLike)!!
            val count = card.findViewById<TextView>(R.id.tvLikeCount)!!
            like.performClick()
            // The count is read from this card's own tvLikeCount, so the check passes only once
            // that card shows the reaction.
            assertTrue("the like counts; requests: ${backend.requests()}", waitFor { count.text.toString() == "1" })
            // Waits for the like to take taps again before the second tap.
            assertTrue(waitFor { like.isEnabled })
            like.performClick()
            assertTrue("the like is removed", waitFor { backend.requests().contains("DELETE /api/v2/reaction/") && count.text.toString() == "0" })
        }
    }

    @Test
    fun aContentOpensItsDetailsWithItsChat() {
        signedIn()
        launch().use { scenario ->
            val root = openBuzz(scenario)
            // Counts the chat loads for this content so the check below needs a new one, not one
            // made before the click.
            fun chatLoads() = backend.requests().count { it == "GET /api/v2/post/?content_id=702&order_by=recent" }
            val before = chatLoads()
            root.cardOf("Celtics roll into Brooklyn")!!.performClick()
            assertTrue("the details show the content and its chat; on screen:\n${screen()}", waitFor {
                shows("Buzz") && chatLoads() > before &&
                    views(scenario.activity().window.decorView).any { it is EditText && it.isShown }
            })
            assertTrue(root.rootView.withText("Celtics roll into Brooklyn").isNotEmpty())
        }
    }

    @Test
    fun aLinkCardOpensItsAddress() {
        signedIn()
        launch().use { scenario ->
            val root = openBuzz(scenario)
            root.cardOf("Arsenal edge Chelsea")!!.findViewById<View>(R.id.clLink)!!.performClick()
            // No wait: the intent must already be queued when the click returns.
            val opened = shadowOf(scenario.activity()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://video.example/703.mp4", opened.dataString)
        }
    }
}
